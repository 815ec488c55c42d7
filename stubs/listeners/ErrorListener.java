// Stand-in for the video player's error listener: run reloads the player's source (DispatchRunnable kind 6).
package listeners;

import app.adapters.DispatchRunnable;

public class ErrorListener implements Runnable {
    public Object controller;

    public ErrorListener(Object controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        new DispatchRunnable(this, 6).run();
    }
}
