// Stand-in for AndroidX DataStore<Preferences> under its obfuscated name: a store kept in one file,
// resolved the first time it is needed.
package c3;

import java.io.File;
import java.util.List;

import i4.p_2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class d_2 {
    public final p_2 corruptionHandler;
    public final List<Object> migrations;
    public final CoroutineScope scope;
    private final Function0<?> produceFile;
    private File file;

    public d_2(p_2 corruptionHandler, List<Object> migrations, CoroutineScope scope, Function0<?> produceFile) {
        this.corruptionHandler = corruptionHandler;
        this.migrations = migrations;
        this.scope = scope;
        this.produceFile = produceFile;
    }

    /** The store's file, produced once. */
    public synchronized File getFile() {
        if (file == null) {
            file = (File) produceFile.invoke();
        }
        return file;
    }
}
