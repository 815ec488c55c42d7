// Stand-in for a collection of sources.
package immutables

class SourceCollection(val items: List<Any?>)
