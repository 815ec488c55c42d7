// Stand-in for an entry of a hash bucket chain.
package node

class ChainEntry(val key: Any?, val value: Any?) {
    @JvmField var next: ChainEntry? = null
}
