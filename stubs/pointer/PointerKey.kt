// Stand-in for a pointer id.
package pointer

data class PointerKey(val value: Long)
