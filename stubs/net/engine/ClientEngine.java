// Stand-in for a Ktor client engine.
package net.engine;

public class ClientEngine implements java.io.Closeable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
