// Stand-in for AndroidX DataStore's ReplaceFileCorruptionHandler: on a
// corrupt file, the store is replaced by the value the handler produces.
package androidx.datastore.core.handlers;

import kotlin.jvm.functions.Function1;

/**
 * Only holds produceNewData, while DataStore's handler also has handleCorruption, which calls it.
 */
public final class ReplaceFileCorruptionHandler {
    public final Function1<Object, Object> produceNewData;

    public ReplaceFileCorruptionHandler(Function1<Object, Object> produceNewData) {
        this.produceNewData = produceNewData;
    }
}
