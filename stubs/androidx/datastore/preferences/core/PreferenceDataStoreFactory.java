// Stand-in for AndroidX DataStore's PreferenceDataStoreFactory under its obfuscated name.
package mm;

import java.util.List;

import c3.d_2;
import i4.p_2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class a_2 {
    private a_2() {
    }

    /** Creates a preferences store in the file produceFile gives. */
    public static d_2 d0(p_2 corruptionHandler, List<Object> migrations, CoroutineScope scope, Function0<?> produceFile) {
        return new d_2(corruptionHandler, migrations, scope, produceFile);
    }
}
