// Stand-in for a Compose state holder.
package holders

class StateHolder(@JvmField var value: Any?)
