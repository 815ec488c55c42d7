// Stand-in for an SDK's task block.
package task

fun interface TaskBlock {
    fun run()
}
