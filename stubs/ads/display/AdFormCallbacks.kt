// Temporary stand-in for src/main/java/ads/display/AdFormCallbacks.kt (issue 9's folder, not
// staged yet): only its constructor. Delete this file when that folder is staged.
package ads.display

class AdFormCallbacks(val controller: AdPhase, val kind: Int)
