// Stand-in for an ad SDK's action callback: run with one value.
package tasks

interface ActionCallback {
    fun execute(o1: Any?)
}
