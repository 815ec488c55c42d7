// Stand-in for an SDK's parser of a line of text (a long value, or null).
package util

object LocaleUtil {
    @JvmStatic
    fun parse(line: String?): Any? = line?.trim()?.toLongOrNull()
}
