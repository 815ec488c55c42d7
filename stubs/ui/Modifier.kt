// Stand-in for compose's Modifier: a chain of elements. One made with an onClick is the toggleable
// modifier's click, which a runs.
package ui

open class Modifier(@JvmField val onClick: Runnable? = null) : u0.o_2() {
    open val elements: List<Modifier> get() = listOf(this)

    fun then(other: Modifier): Modifier = Chain(elements + other.elements)

    override fun a() {
        super.a()
        onClick?.run()
    }

    class Chain(override val elements: List<Modifier>) : Modifier()
}
