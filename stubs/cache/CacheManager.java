// Stand-in for Room's invalidation tracker (its database, cleanup statement, pending flag and observers),
// a name an SDK's cache options share (enabled, encode, strict).
package cache;

import android.database.sqlite.SQLiteStatement;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class CacheManager {
    public final CacheDatabase database;
    public SQLiteStatement cleanupStatement;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    public final Map<Object, CacheObserver> observerMap = new LinkedHashMap<>();

    public final boolean enabled;
    public final boolean encode;
    public final boolean strict;

    public CacheManager(CacheDatabase database) {
        this.database = database;
        this.enabled = true;
        this.encode = false;
        this.strict = false;
    }

    public CacheManager(boolean enabled, boolean encode, boolean strict) {
        this.database = null;
        this.enabled = enabled;
        this.encode = encode;
        this.strict = strict;
    }

    public boolean ensureInitialized() {
        if (!database.isOpen()) return false;
        // No triggers are created on the observed tables here, so nothing ever marks a row
        // invalidated for the cleanup to reset, unlike Room, which syncs its triggers once the log
        // table exists.
        if (cleanupStatement == null) {
            database.openHelper().getWritableDatabase().execSQL(
                    "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            cleanupStatement = database.openHelper().getWritableDatabase().compileStatement(
                    "UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
        }
        return true;
    }
}
