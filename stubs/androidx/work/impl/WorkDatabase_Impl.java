// Stand-in for WorkManager's Room database: an in-memory SQLite database.
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

public class WorkDatabase_Impl {
    public final SQLiteDatabase database = SQLiteDatabase.create(null);

    /** Blocking queries are allowed here: this stand-in has no suspending transactions. */
    public void assertNotSuspendingTransaction() {
    }
}
