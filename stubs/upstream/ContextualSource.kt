// Stand-in for an upstream source that serves local URIs through a context and others through
// its base source.
package upstream

import android.content.Context

class ContextualSource(val context: Context, val base: ByteSource) : ByteSource
