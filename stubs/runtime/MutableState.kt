// Stand-in for the compose runtime's MutableState.
package runtime

class MutableState(@JvmField var value: Any?, val policy: Any? = null)
