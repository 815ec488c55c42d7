// Stand-in for an ad SDK's creative view model: its broken-creative listener.
package creativeview

open class CreativeViewModel {
    @JvmField
    var brokenCreativeListener: Any? = null
}
