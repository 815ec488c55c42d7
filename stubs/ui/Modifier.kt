// Stand-in for compose's Modifier: a chain of elements.
package ui

interface Modifier {
    val elements: List<Modifier>

    fun then(other: Modifier): Modifier = Chain(elements + other.elements)

    class Chain(override val elements: List<Modifier>) : Modifier
}
