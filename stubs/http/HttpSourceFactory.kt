// Stand-in for an HTTP data source factory: each call makes a new HTTP source.
package http

import datasource.DataSourceHandle
import upstream.ByteSource

class HttpSourceFactory(val flags: Byte, val kind: Int) {
    class HttpSource(val factory: HttpSourceFactory) : DataSourceHandle, ByteSource

    fun createDataSource(): DataSourceHandle = HttpSource(this)

    fun createMediaDataSource(): ByteSource = HttpSource(this)
}
