// Stand-in for Bolts' cancellation token source.
package com.facebook.bolts;

public class CancellationTokenSource {
    public final Object lock = new Object();
    public Object scheduledCancellation;
    private boolean cancelled;

    public void cancel() {
        synchronized (lock) {
            // Only sets the flag; Bolts also cancels the scheduled cancellation and notifies
            // registrations.
            cancelled = true;
        }
    }

    public boolean isCancellationRequested() {
        synchronized (lock) {
            return cancelled;
        }
    }
}
