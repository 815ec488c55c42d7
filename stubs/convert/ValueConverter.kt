// Stand-in for an SDK's value converter.
package convert

fun interface ValueConverter {
    fun convert(value: Any?): Any?
}
