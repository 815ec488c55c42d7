// Stand-in for an SDK's route destination: a route with its arguments.
package route

import dest.Destination

class RouteDestination(val route: Route, val args: RouteArgs?) : Destination {
    override fun stripPrefix(value: String): String = value.removePrefix(route.name)
}
