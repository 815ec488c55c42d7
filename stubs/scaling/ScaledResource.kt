// Stand-in for an SDK's scaled resource.
package scaling

class ScaledResource(val width: Int, val height: Int)
