// Stand-in for an enum ordinal lookup: a scale code is its enum's ordinal.
package runtime

object EnumOrdinals {
    @JvmStatic
    fun ordinal(value: Int): Int = value
}
