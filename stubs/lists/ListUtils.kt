// Stand-in for a list helper: the element at a distance from the end.
package lists

object ListUtils {
    /** fromEnd(1, list) is the last element. */
    @JvmStatic
    fun fromEnd(distance: Int, list: List<*>): Any? = list[list.size - distance]
}
