// Stand-in for an SDK's value consumer.
package callbacks

fun interface ValueConsumer {
    fun accept(value: Any?)
}
