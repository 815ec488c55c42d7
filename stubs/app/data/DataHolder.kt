// Stand-in for a merged data holder; first is the value held.
package app.data

class DataHolder(@JvmField val first: Any?)
