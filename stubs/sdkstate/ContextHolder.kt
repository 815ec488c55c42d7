// Stand-in for an ad SDK's application context holder (a the context).
package sdkstate

import android.content.Context

class ContextHolder(@JvmField val a: Context)
