// Stand-in for an immutable list and its builder.
package collect

class ImmutableList(private val items: List<Any?>) : List<Any?> by items {
    class Builder {
        private val items = ArrayList<Any?>()

        /**
         * Null elements are kept, unlike Guava, whose builder throws on them.
         */
        fun addAll(elements: Iterable<*>): Builder {
            items.addAll(elements)
            return this
        }

        fun build(): ImmutableList = ImmutableList(items.toList())
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
