// Stand-in for an SDK's startup state.
package startup

object StartupState {
    @JvmField
    val INSTANCE = Any()
}
