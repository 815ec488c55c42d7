// Stand-in for an ad SDK's weak holder of an ad session.
package holder

import java.lang.ref.WeakReference
import session.AdSession

class AdSessionHolder(session: AdSession) {
    @JvmField
    val ref: Any = WeakReference(session)
}
