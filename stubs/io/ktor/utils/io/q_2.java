// Stand-in for Ktor's empty ByteReadChannel under an obfuscated name (b, lazily made).
package io.ktor.utils.io;

import kotlin.LazyKt;

public final class q_2 {
    public static final kotlin.Lazy<Object> b = LazyKt.lazy(() -> {
        m_2 empty = new m_2();
        empty.d(null);
        return empty;
    });
}
