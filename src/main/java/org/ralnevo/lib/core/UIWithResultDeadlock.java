/*
 * Static, process-wide state shared with ralnevo's lifecycle hooks: a one-slot ignore flag and a
 * one-slot latch holder, both kept in arrays so they can also serve as locks.
 */
package org.ralnevo.lib.core;

import java.util.concurrent.CountDownLatch;

public class UIWithResultDeadlock<T> {
    public static final Boolean[] ignore = new Boolean[]{ false };
    public static final CountDownLatch[] latches = new CountDownLatch[1];
    public static boolean aborted = false;

    // Releases every thread still waiting on the pending latch.
    public static void abort() {
        synchronized (latches) {
            if (latches[0] == null) {
                return;
            }
            if (aborted) {
                return;
            }
            if (latches[0].getCount() == 0) {
                return;
            }
            // The count may be above one, so counting down repeatedly drains it to zero.
            while (latches[0].getCount() > 0) {
                latches[0].countDown();
            }
        }
    }

}
