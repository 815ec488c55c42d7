// Stand-in for AndroidX DataStore's PreferenceDataStoreFactory.
package androidx.datastore.preferences.core;

import java.util.List;

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class PreferenceDataStoreFactory {
    private PreferenceDataStoreFactory() {
    }

    /** Creates a preferences store in the file produceFile gives. */
    public static PreferenceDataStore create(ReplaceFileCorruptionHandler corruptionHandler, List<Object> migrations, CoroutineScope scope, Function0<?> produceFile) {
        // The store returned has no data or updateData, unlike the DataStore this factory gives.
        return new PreferenceDataStore(corruptionHandler, migrations, scope, produceFile);
    }
}
