// Stand-in for Compose runtime's frame clock: its lock and awaiters.
package runtime;

import java.util.ArrayList;
import java.util.List;

public class StateGroup {
    public final Object lock = new Object();
    public final List<Awaiter> awaiters = new ArrayList<>();
}
