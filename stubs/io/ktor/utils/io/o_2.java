// Stand-in for Ktor's ByteChannel with an exception mapper under an obfuscated name: a close cause is mapped before it is kept.
package io.ktor.utils.io;

import kotlin.jvm.functions.Function1;

public class o_2 extends m_2 {
    private final Function1<Object, Object> exceptionMapper;

    public o_2(Function1<Object, Object> exceptionMapper) {
        this.exceptionMapper = exceptionMapper;
    }

    @Override
    public boolean d(Throwable cause) {
        return super.d(cause == null ? null : (Throwable) exceptionMapper.invoke(cause));
    }
}
