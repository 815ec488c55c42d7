// Stand-in for an action to perform.
package app.action

fun interface Action {
    fun perform()
}
