// Stand-in for Room's pooled SQLite query: SQL text and its bound arguments.
package database

class DatabaseQuery(val sql: String, argCount: Int) {
    val args = arrayOfNulls<String>(argCount)

    fun bindNull(index: Int) {
        args[index - 1] = null
    }

    fun bindString(index: Int, value: String) {
        args[index - 1] = value
    }

    fun release() {
        args.fill(null)
    }

    companion object {
        /**
         * Always a new query here, unlike Room, which reuses pooled queries.
         */
        @JvmStatic
        fun acquire(argCount: Int, sql: String): DatabaseQuery = DatabaseQuery(sql, argCount)
    }
}
