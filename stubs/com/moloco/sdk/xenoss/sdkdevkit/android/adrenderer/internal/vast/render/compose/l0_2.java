// Stand-in for a merged copy lambda under an obfuscated name: kind 20 copies a byte channel into another and closes it with the source's cause.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import io.ktor.utils.io.m_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class l0_2 implements Function2<Object, Continuation<? super Object>, Object> {
    private final m_2 source;
    private final m_2 destination;
    private final int kind;

    public l0_2(m_2 source, m_2 destination, Continuation<?> completion, int kind) {
        this.source = source;
        this.destination = destination;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> continuation) {
        if (kind != 20) throw new IllegalStateException("unknown kind " + kind);
        try {
            destination.write(source.readAll());
            destination.d(null);
        } catch (Throwable e) {
            destination.d(e.getCause() != null ? e.getCause().getCause() : e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
