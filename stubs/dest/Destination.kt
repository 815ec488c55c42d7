// Stand-in for an SDK's destination: a name with a fixed prefix.
package dest

interface Destination {
    fun stripPrefix(value: String): String
}
