// Stand-in for the compose runtime's Composer: a plain slot table read and written in order,
// with groups, remembered values and composition locals.
package runtime

open class Composer {
    private val slots = ArrayList<Any?>()
    private var cursor = 0
    private val locals = HashMap<Any, Any?>()
    private val restartScopes = ArrayList<RestartScope>()

    /** False on the first composition; a composer that only composes once never skips. */
    val skipping: Boolean get() = false

    fun provide(key: Any, value: Any?) {
        locals[key] = value
    }

    fun consume(key: Any): Any? = locals[key]

    fun startRestartGroup(key: Int): Composer {
        restartScopes.add(RestartScope())
        return this
    }

    fun endRestartGroup(): RestartScope? = restartScopes.removeLastOrNull()

    fun startReplaceableGroup(key: Int) {}

    fun end(isNode: Boolean) {}

    fun skipToGroupEnd() {}

    fun rememberedValue(): Any? = if (cursor < slots.size) slots[cursor] else Composers.EMPTY

    fun updateRememberedValue(value: Any?) {
        while (slots.size <= cursor) slots.add(Composers.EMPTY)
        slots[cursor] = value
        cursor++
    }

    /** Stores [value] in the next slot and tells whether it differs from what was there. */
    fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        updateRememberedValue(value)
        return old !== value && old != value
    }
}
