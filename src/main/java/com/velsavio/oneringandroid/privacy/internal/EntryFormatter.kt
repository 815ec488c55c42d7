/*
 * The entry 1 to true yields a newline, a tab, then "1 = true".
 */
package com.velsavio.oneringandroid.privacy.internal

/**
 * Formats one map entry as an indented "key = value" line, as the consent logs list purposes.
 */
object EntryFormatter {
    @JvmStatic
    fun formatEntry(entry: Map.Entry<*, *>): String = "\n\t${entry.key} = ${entry.value}"
}
