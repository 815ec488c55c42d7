// Stand-in for the Moloco SDK's ad errors (ad network).
package com.moloco.sdk.publisher

open class MolocoAdError(val description: String) {
    /** The ad could not be created. */
    class AdCreateError(description: String) : MolocoAdError(description)
}
