// Stand-in for Ktor's ByteReadChannel under an obfuscated name.
package io.ktor.utils.io;

public interface r_2 {
    boolean isClosedForRead();

    byte[] readAll() throws InterruptedException;
}
