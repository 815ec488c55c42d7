// Stand-in for a merged runnable by kind: runs its action on its two arguments.
package tasks

class IndexedTask(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    @JvmField var ran = false

    override fun run() {
        ran = true
    }
}
