// Stand-in for an SDK's lazy message.
package supplier

fun interface MessageSupplier {
    fun get(): Any?
}
