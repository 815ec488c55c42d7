// Stand-in for an interaction value kept in a state holder.
package interaction

class CacheValue
