// Stand-in for an SDK's route.
package route

class Route(val name: String) {
    companion object {
        @JvmField
        val ROOT = Route("/")
    }
}
