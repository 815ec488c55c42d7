/*
 * Sets UIWithResultDeadlock.aborted, then always throws, since throw null raises a
 * NullPointerException.
 */
package org.ralnevo.lib.core;

/**
 * Marks the shared state aborted, which makes later abort() calls return early.
 */
class AbortMarker implements Runnable {
    @Override
    public final void run() {
        UIWithResultDeadlock.aborted = true;
        throw null;
    }
}
