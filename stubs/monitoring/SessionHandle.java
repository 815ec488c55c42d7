// Stand-in for the ad SDK's monitoring session handle.
package monitoring;

public class SessionHandle implements java.io.Closeable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
