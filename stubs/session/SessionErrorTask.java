// Stand-in for an ad SDK's session error task: records the error on the controller.
package session;

import events.SessionError;

public final class SessionErrorTask implements Runnable {
    private final SessionController controller;
    private final SessionError error;
    private final int kind;

    public SessionErrorTask(SessionController controller, SessionError error, int kind) {
        this.controller = controller;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.events.add(error);
    }
}
