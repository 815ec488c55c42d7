// Stand-in for AndroidX DataStore's ReplaceFileCorruptionHandler under its obfuscated name: on a
// corrupt file, the store is replaced by the value the handler produces.
package i4;

import kotlin.jvm.functions.Function1;

public final class p_2 {
    public final Function1<Object, Object> produceNewData;

    public p_2(Function1<Object, Object> produceNewData) {
        this.produceNewData = produceNewData;
    }
}
