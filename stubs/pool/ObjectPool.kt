// Stand-in for ktor's ObjectPool: hands out buffers and takes them back.
package pool

import java.nio.ByteBuffer

open class ObjectPool(private val size: Int, private val direct: Boolean = true) {
    private val free = ArrayDeque<Any>()
    @JvmField var borrowed = 0

    open fun borrow(): Any { borrowed++; return free.removeFirstOrNull() ?: if (direct) ByteBuffer.allocate(size) else ByteArray(size) }
    /**
     * Keeps all; ktor's DefaultPool caps its size.
     */
    open fun recycle(item: Any) { borrowed--; free.addLast(item) }
}
