// Stand-in for an SDK's destination factory.
package route

import dest.Destination

interface DestinationFactory {
    fun create(route: Route, args: RouteArgs?): Destination

    fun createDefault(): Destination
}
