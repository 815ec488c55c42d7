// Stand-in for the event that ends an interaction value.
package interaction

class CacheEvent(val value: CacheValue)
