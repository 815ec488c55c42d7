// Stand-in for compose's PaddingValues (dp on each side).
package foundation

class Padding(val start: Float, val top: Float, val end: Float, val bottom: Float)
