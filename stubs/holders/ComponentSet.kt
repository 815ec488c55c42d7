// Stand-in for an SDK's three-slot holder (a builder's or a chain's parts).
package holders

class ComponentSet {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
}
