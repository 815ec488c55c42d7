// Stand-in for an enum switch map of image scales: FILL (0) to 1, FIT (1) to 2.
package sizing

object ScaleWhenMappings {
    @JvmField val `$EnumSwitchMapping$0` = intArrayOf(1, 2)
}
