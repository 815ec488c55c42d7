// Stand-in for an ad phase's listener.
package ads.display

fun interface PhaseListener {
    fun onReady(phase: AdPhase)
}
