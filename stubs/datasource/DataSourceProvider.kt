// Stand-in for a media data source factory.
package datasource

interface DataSourceProvider {
    fun createDataSource(): DataSourceHandle
}
