// Stand-in for an SDK's startup defaults.
package startup

object StartupDefaults {
    @JvmField
    val DEFAULT = Any()
}
