// Stand-in for a growable array vector: content and the count in use.
package vectors

class GrowVector<T>(@JvmField var content: Array<T?>) {
    @JvmField var size = 0

    fun add(element: T) {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = element
    }
}
