// Stand-in for a tracking fallback's shared state.
package fallback

object FallbackState {
    @JvmField var holder: Any? = null
}
