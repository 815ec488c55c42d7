// Stand-in for a context and the dependency it runs with.
package runtime

import android.content.Context

class RuntimeContext(val context: Context, val dependency: Any)
