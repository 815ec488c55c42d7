// Stand-in for a compose Painter: the drawable resource it paints.
package graphics

open class Painter(val resourceId: Int)
