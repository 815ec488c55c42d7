// Stand-in for Compose's transition state holder under an obfuscated name (b).
package u;

import androidx.compose.runtime.MutableState;

public class h_2 {
    public final MutableState<Object> b = new MutableState<>(null);
}
