// Stand-in for an ad display phase: its data, state and listener, the ads it made and the
// items it resolved.
package ads.display

import ads.model.AdError
import ads.tracking.ResolvedItem
import app.data.DataHolder

class AdPhase(
    @JvmField val content: DataHolder,
    @JvmField val listener: PhaseListener,
    private val values: Map<String, Any?> = emptyMap(),
    private val supported: (Any?) -> Boolean = { true },
) {
    @JvmField val state = PhaseState()
    @JvmField val primaryAds = ArrayList<Any?>()
    @JvmField val secondaryAds = ArrayList<Any?>()
    @JvmField val resolvedItems = ArrayList<ResolvedItem>()
    @JvmField var error: AdError? = null

    fun fail(error: AdError) {
        this.error = error
    }

    /** One ad per supported part; the callbacks stay with the caller. */
    fun createAds(parts: List<Any?>, callbacks: AdFormCallbacks): List<Any?> = parts.filter(supported)

    fun lookup(value: String): Any? = values[value]
}
