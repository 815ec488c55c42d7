/*
 * Backs up the Cocos2dxPrefsFile preferences under the helper key "prefs". After a restore, it
 * writes a flag into a separate backup_state file, which isDataRestored reads and
 * resetRestoredState clears. Only GAME_PREFS is registered with a helper, so the flag itself is
 * never backed up.
 */
package org.cocos2dx.javascript;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.Context;

/**
 * Backs up the game's preferences and marks when Android has restored them.
 */
public class AppBackupAgent extends BackupAgentHelper {
    private static final String GAME_PREFS = "Cocos2dxPrefsFile";
    private static final String STATE_PREFS = "backup_state";
    private static final String DATA_RESTORED = "data_restored";

    @Override
    public void onCreate() {
        addHelper("prefs", new SharedPreferencesBackupHelper(this, GAME_PREFS));
    }

    @Override
    public void onRestoreFinished() {
        super.onRestoreFinished();
        // commit writes synchronously, so the flag is stored before the method returns;
        // resetRestoredState uses apply, which writes in the background.
        getSharedPreferences(STATE_PREFS, Context.MODE_PRIVATE).edit().putBoolean(DATA_RESTORED, true).commit();
    }

    public static boolean isDataRestored(Context context) {
        return context.getSharedPreferences(STATE_PREFS, Context.MODE_PRIVATE).getBoolean(DATA_RESTORED, false);
    }

    public static void resetRestoredState(Context context) {
        context.getSharedPreferences(STATE_PREFS, Context.MODE_PRIVATE).edit().putBoolean(DATA_RESTORED, false).apply();
    }
}
