// Stand-in for a packed two-float position.
package geometry

class Position(val packed: Long)
