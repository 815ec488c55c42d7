// Stand-in for an ad SDK's web ad options.
package webad

class WebAdOptions(private val autoHandle: Boolean) {
    fun isAutoHandle(): Boolean = autoHandle
}
