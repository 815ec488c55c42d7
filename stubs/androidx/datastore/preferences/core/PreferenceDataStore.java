// Stand-in for AndroidX DataStore's PreferenceDataStore, its DataStore<Preferences>: a store kept in one file,
// resolved the first time it is needed.
package androidx.datastore.preferences.core;

import java.io.File;
import java.util.List;

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PreferenceDataStore {
    public final ReplaceFileCorruptionHandler corruptionHandler;
    public final List<Object> migrations;
    public final CoroutineScope scope;
    private final Function0<?> produceFile;
    private File file;

    public PreferenceDataStore(ReplaceFileCorruptionHandler corruptionHandler, List<Object> migrations, CoroutineScope scope, Function0<?> produceFile) {
        this.corruptionHandler = corruptionHandler;
        this.migrations = migrations;
        this.scope = scope;
        this.produceFile = produceFile;
    }

    /** The store's file, produced once. */
    public synchronized File getFile() {
        if (file == null) {
            // The extension is not checked here, while DataStore's factory requires preferences_pb
            // and throws otherwise.
            file = (File) produceFile.invoke();
        }
        return file;
    }
}
