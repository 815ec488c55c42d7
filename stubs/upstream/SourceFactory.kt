// Stand-in for an upstream byte source factory.
package upstream

interface SourceFactory {
    fun createMediaDataSource(): ByteSource
}
