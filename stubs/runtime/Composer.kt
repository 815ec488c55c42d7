// Stand-in for Compose runtime's Composer: one composition's group stack, remembered values by
// position (a plain slot table read and written in order), restart groups, composition locals and
// emitted nodes; recompose() starts the next pass over them.
package runtime

open class Composer {
    @JvmField var inserting = true
    @JvmField var reusing = false
    private val groups = ArrayList<Int>()
    private val slots = ArrayList<Any?>()
    private var slot = 0
    @JvmField val nodes = ArrayList<Any?>()
    private var nodeIndex = 0
    private val openNodes = ArrayList<Any?>()
    @JvmField val locals = HashMap<Any, Any?>()
    private val restartScopes = ArrayList<RestartScope>()

    val currentNode: Any? get() = openNodes.last()
    val depth: Int get() = groups.size

    fun skipping(): Boolean = !inserting && !reusing
    val skipping: Boolean get() = skipping()
    /**
     * Does nothing here; Compose's version skips the rest of the current group's slots.
     */
    fun skipToGroupEnd() {}
    fun startReplaceableGroup(key: Int) { groups.add(key) }
    /** Closes the node opened by startReusableNode when isNode, else the last group. */
    fun end(isNode: Boolean) { if (isNode) openNodes.removeAt(openNodes.size - 1) else groups.removeAt(groups.size - 1) }

    /**
     * Pushes a scope but no group key, unlike Compose, which also opens a group.
     */
    fun startRestartGroup(key: Int): Composer {
        restartScopes.add(RestartScope())
        return this
    }

    /**
     * Always returns the scope; Compose returns null for one skipped or never used.
     */
    fun endRestartGroup(): RestartScope? = restartScopes.removeLastOrNull()

    fun rememberedValue(): Any? {
        if (slot == slots.size) slots.add(Slots.EMPTY)
        return slots[slot++]
    }
    fun updateRememberedValue(value: Any?) { slots[slot - 1] = value }
    /** True when value differs from the one stored at this position; stores it. */
    fun changed(value: Any?): Boolean {
        if (rememberedValue() == value) return false
        updateRememberedValue(value)
        return true
    }

    fun provide(key: Any, value: Any?) {
        locals[key] = value
    }

    fun <T> consume(local: CompositionLocal<T>): T {
        @Suppress("UNCHECKED_CAST")
        return if (locals.containsKey(local)) locals[local] as T else local.defaultValue()
    }

    fun consume(key: Any): Any? = if (key is CompositionLocal<*>) consume(key) else locals[key]

    fun startReusableNode() {}
    fun createNode(factory: Function0<*>) {
        val node = factory.invoke()
        nodes.add(node)
        nodeIndex++
        openNodes.add(node)
    }
    fun useNode() { openNodes.add(nodes[nodeIndex++]) }
    fun enableReusing() { reusing = false }

    /** Starts the next pass: positions go back to the start and nothing is inserted any more. */
    fun recompose() {
        check(groups.isEmpty() && openNodes.isEmpty()) { "unbalanced groups" }
        inserting = false
        slot = 0
        nodeIndex = 0
    }
}
