// Stand-in for a holder of one reference.
package refs

class RefHolder(@JvmField val value: Any?)
