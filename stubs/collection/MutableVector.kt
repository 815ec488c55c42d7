// Stand-in for compose's MutableVector: an array and the count in use.
package collection

class MutableVector<T>(@JvmField var content: Array<T?>) {
    @JvmField var size = 0

    fun add(element: T): Boolean {
        ensureCapacity(size + 1)
        content[size++] = element
        return true
    }

    fun addAll(index: Int, other: MutableVector<T>): Boolean {
        if (other.size == 0) return false
        ensureCapacity(size + other.size)
        System.arraycopy(content, index, content, index + other.size, size - index)
        System.arraycopy(other.content, 0, content, index, other.size)
        size += other.size
        return true
    }

    private fun ensureCapacity(capacity: Int) {
        if (capacity > content.size) content = content.copyOf(maxOf(capacity, content.size * 2))
    }
}
