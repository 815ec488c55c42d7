// Stand-in for a kotlinx.serialization JSON internal under its obfuscated name (not public in the
// served library): whether enum names of the descriptor are decoded case-insensitively.
package ul;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.Json;

public final class m_2 {
    public static boolean q(SerialDescriptor descriptor, Json json) {
        return json.getConfiguration().getDecodeEnumsCaseInsensitive()
                && descriptor.getKind() == SerialKind.ENUM.INSTANCE;
    }
}
