// Stand-in for a Compose click callback type.
package input

fun interface ClickHandler {
    fun onClick()
}
