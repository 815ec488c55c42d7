// Stand-in for Room's database over an SQLite helper: queries, read-write lock, open helper.
package cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import query.SqlQuery;

public class CacheDatabase {
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    private final OpenHelper helper;

    public CacheDatabase(SQLiteOpenHelper helper) {
        this.helper = new OpenHelper(helper);
    }

    public OpenHelper openHelper() {
        return helper;
    }

    /**
     * Opening the writable database here opens it if needed, unlike Room, whose isOpen reports
     * false before the database is first used.
     */
    public boolean isOpen() {
        return helper.getWritableDatabase().isOpen();
    }

    public Cursor query(SqlQuery query) {
        return helper.getWritableDatabase().db.rawQuery(query.sql, null);
    }
}
