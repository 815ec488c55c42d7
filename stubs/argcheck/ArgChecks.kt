// Stand-in for an argument check helper.
package argcheck

object ArgChecks {
    @JvmStatic
    fun checkArgument(message: Any?, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(message.toString())
    }
}
