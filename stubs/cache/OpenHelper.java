// Stand-in for Room's SupportSQLiteOpenHelper over an Android SQLiteOpenHelper.
package cache;

import android.database.sqlite.SQLiteOpenHelper;

public class OpenHelper {
    private final SQLiteOpenHelper helper;

    public OpenHelper(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SqlDatabase getWritableDatabase() {
        return new SqlDatabase(helper.getWritableDatabase());
    }
}
