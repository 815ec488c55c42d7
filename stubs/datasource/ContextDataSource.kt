// Stand-in for a media data source that serves local and asset URIs through a context and
// others through its base source.
package datasource

import android.content.Context

class ContextDataSource(val context: Context, val base: DataSourceHandle) : DataSourceHandle
