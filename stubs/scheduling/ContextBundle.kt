// Stand-in for a bundle of a context, its store and its clock.
package scheduling

import android.content.Context
import provision.StorageProvider

class ContextBundle(val context: Context?, val store: StorageProvider, val clock: ClockSource)
