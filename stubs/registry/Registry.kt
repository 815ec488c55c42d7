// Stand-in for a string registry: its values and revision.
package registry

object Registry {
    @JvmField var revision = 0
    @JvmField val values = HashMap<String, Any?>()
}
