// Stand-in for an ad SDK's session event task: records event kind on the controller.
package session;

public final class SessionEventTask implements Runnable {
    private final SessionController controller;
    private final int kind;

    public SessionEventTask(SessionController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.events.add(kind);
    }
}
