// Stand-in for kotlinx.serialization JSON's names-map helpers (internal, not public in the served
// library): whether enum names of the descriptor are decoded case-insensitively.
package serializers;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.json.Json;

public final class JsonNamesMap {
    public static boolean decodeCaseInsensitive(SerialDescriptor descriptor, Json json) {
        return json.getConfiguration().getDecodeEnumsCaseInsensitive()
                && descriptor.getKind() == SerialKind.ENUM.INSTANCE;
    }
}
