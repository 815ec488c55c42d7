// Stand-in for an ad SDK's session controller: its state, its activity and the events it posted.
package session;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

public class SessionController {
    public final SessionState state = new SessionState();
    public Reference<?> activityRef;
    public final List<Object> events = new ArrayList<>();
}
