// Stand-in for an ad phase's state: idle, loading or completed, and whether it is ready.
package ads.display

class PhaseState(@JvmField var completed: Boolean = false) {
    @JvmField var loading = false
    @JvmField var ready = false

    fun isCompleted(): Boolean = completed

    fun canLoad(): Boolean = !completed && !loading

    /** Sets the ready flag; true when that changed it. */
    fun transition(ready: Boolean): Boolean {
        if (this.ready == ready) return false
        this.ready = ready
        return true
    }
}
