// Stand-in for a view's display parameters.
package display

data class DisplayParams(val width: Int, val height: Int)
