// Stand-in for AndroidX concurrent futures' cancelled-state marker.
package futures;

public final class Cancellation {
    public final boolean interrupted;

    public Cancellation(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
