// Stand-in for an ad phase's data: the ad parts, the secondary parts and the items to resolve.
package ads.model

class AdPhaseData(
    @JvmField val parts: List<Any?>,
    @JvmField val secondaryParts: List<Any?>,
    @JvmField val items: List<Item>,
) {
    class Item(@JvmField val value: String)
}
