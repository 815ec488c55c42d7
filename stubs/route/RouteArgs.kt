// Stand-in for an SDK's route arguments.
package route

class RouteArgs(val values: Map<String, String>)
