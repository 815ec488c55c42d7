// Stand-in for a mutable reference cell.
package state

class MutableValue(@JvmField var value: Any?)
