package app.task

/**
 * The MRAID creative's settings as the ad response gives them; LoadTask copies them onto the
 * view's config.
 */
class MraidParams @JvmOverloads constructor(
    @JvmField val baseUrl: String? = null,
    @JvmField val cacheControl: Any? = null,
    @JvmField val placeholderTimeoutSec: Int = 0,
    @JvmField val skipOffset: Float = 0f,
    @JvmField val useNativeClose: Boolean = false,
    @JvmField val forceNativeClose: Boolean = false,
    @JvmField val progressDuration: Float = 0f,
    @JvmField val storeUrl: String? = null,
    @JvmField val closeStyle: Any? = null,
    @JvmField val countDownStyle: Any? = null,
    @JvmField val progressStyle: Any? = null
)
