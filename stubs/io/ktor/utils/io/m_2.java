// Stand-in for Ktor's ByteChannel under an obfuscated name: bytes written (M, P, O, never suspending here)
// are read back once it is closed (d);
// source is the stream of a media download it was made from, if any.
package io.ktor.utils.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

public class m_2 implements r_2 {
    public final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private final CountDownLatch closed = new CountDownLatch(1);
    public volatile Throwable closedCause;
    public final InputStream source;

    public m_2() {
        this(null);
    }

    public m_2(InputStream source) {
        this.source = source;
    }

    public synchronized void M(ByteBuffer buffer) {
        // Copies through buffer.array(), which throws for direct or read-only buffers; Ktor's
        // channel writes accept any ByteBuffer.
        written.write(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining());
        buffer.position(buffer.limit());
    }

    public Object P(ByteBuffer buffer, kotlin.coroutines.Continuation<?> continuation) {
        M(buffer);
        return kotlin.Unit.INSTANCE;
    }

    public synchronized Object O(byte[] data, int length, kotlin.coroutines.Continuation<?> continuation) {
        written.write(data, 0, length);
        return kotlin.Unit.INSTANCE;
    }

    public synchronized void write(byte[] data) {
        written.write(data, 0, data.length);
    }

    public boolean d(Throwable cause) {
        if (closed.getCount() == 0) return false;
        closedCause = cause;
        closed.countDown();
        return true;
    }

    @Override
    public boolean isClosedForRead() {
        return closed.getCount() == 0;
    }

    @Override
    public byte[] readAll() throws InterruptedException {
        closed.await();
        if (closedCause != null) throw new IllegalStateException(new IOException(closedCause));
        synchronized (this) {
            return written.toByteArray();
        }
    }
}
