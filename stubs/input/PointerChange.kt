// Stand-in for a pointer input change: its packed position.
package input

class PointerChange(@JvmField val position: Long)
