/*
 * State shared across the process. The partner starts as null and the flag as false, and the flag
 * is atomic so that concurrent callers can agree on which one creates the partner.
 */
package app.tasks

import com.iab.omid.library.appodeal.adsession.Partner
import java.util.concurrent.atomic.AtomicBoolean

/** The Open Measurement partner that TaskRunnable kind 0 creates once, and whether it did. */
object OmidState {
    @JvmField
    var partner: Partner? = null
    @JvmField
    val activated = AtomicBoolean(false)
}
