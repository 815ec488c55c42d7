// Stand-in for Ktor's default ByteBuffer pool under an obfuscated name (a).
package fk;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

import pool.ObjectPool;

public final class a_2 extends ObjectPool {
    public static final a_2 a = new a_2();
    private final ConcurrentLinkedQueue<ByteBuffer> free = new ConcurrentLinkedQueue<>();

    public a_2() {
        super(4096, true);
    }

    @Override
    public Object borrow() {
        ByteBuffer buffer = free.poll();
        // Heap buffers here; Ktor's DirectByteBufferPool allocates direct ones.
        return buffer != null ? buffer : ByteBuffer.allocate(4096);
    }

    @Override
    public void recycle(Object instance) {
        ByteBuffer buffer = (ByteBuffer) instance;
        buffer.clear();
        free.offer(buffer);
    }
}
