// Stand-in for Compose's Composer under an obfuscated name: records the back handlers composed.
package g0;

import java.util.ArrayList;
import java.util.List;

public class x_2 {
    public final List<BackHandler> backHandlers = new ArrayList<>();

    public static final class BackHandler {
        public final boolean enabled;
        public final Object onBack;

        public BackHandler(boolean enabled, Object onBack) {
            this.enabled = enabled;
            this.onBack = onBack;
        }
    }
}
