// Stand-in for a value found in a registry.
package media

class MappedValue(val value: String)
