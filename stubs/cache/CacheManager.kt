// Stand-in for an SDK's cache options.
package cache

class CacheManager(val enabled: Boolean, val encode: Boolean, val strict: Boolean)
