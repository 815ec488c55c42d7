// Stand-in for an ad's load/show state as a queue listener receives it.
package admodel

class AdState(val name: String)
