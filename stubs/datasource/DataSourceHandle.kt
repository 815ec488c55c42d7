// Stand-in for a media data source.
package datasource

interface DataSourceHandle
