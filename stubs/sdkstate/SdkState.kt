// Stand-in for an ad SDK's global state: the holder of its application context.
package sdkstate

object SdkState {
    @JvmField var contextHolder: ContextHolder? = null
}
