// Stand-in for a merged task class of the holder grab-bag: a target and the kind of work.
package app.holder

class MultiTask(@JvmField val target: Any?, @JvmField val kind: Int)
