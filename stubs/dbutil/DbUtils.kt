// Stand-in for Room's DBUtil: runs a query on a database.
package dbutil

import android.database.Cursor
import androidx.work.impl.WorkDatabase_Impl
import database.DatabaseQuery

object DbUtils {
    @JvmStatic
    fun query(db: WorkDatabase_Impl, query: DatabaseQuery): Cursor =
        db.database.rawQuery(query.sql, query.args)
}
