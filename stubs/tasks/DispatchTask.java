// Stand-in for an ad SDK's session dispatch task: records the value on the controller.
package tasks;

import session.SessionController;

public final class DispatchTask implements Runnable {
    private final int kind;
    private final SessionController controller;
    private final Object value;

    public DispatchTask(int kind, SessionController controller, Object value) {
        this.kind = kind;
        this.controller = controller;
        this.value = value;
    }

    @Override
    public void run() {
        controller.events.add(value);
    }
}
