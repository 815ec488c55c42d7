/*
 * Callback that pushes each value it receives into a coroutine producer channel. It casts the
 * value to one of two event types, chosen by kind.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.ProducerScope;

/** Forwards each received value to the producer scope; {@code kind} selects the value type. */
public final class ProducerSender implements Function1 {
    /**
     * Kind 0 casts inputs to StreamEvent and any other kind casts them to StreamResult. An input
     * of the other type fails its cast with ClassCastException.
     */
    public final int kind;
    public final ProducerScope scope;

    public ProducerSender(ProducerScope producerScope, int kind) {
        this.kind = kind;
        this.scope = producerScope;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                ProducerScope producerScope = this.scope;
                // offer does not suspend. Its boolean result is ignored, and Unit is returned
                // either way.
                producerScope.offer((StreamEvent)object);
                return Unit.INSTANCE;
            }
            default: {
                ProducerScope producerScope = this.scope;
                producerScope.offer((StreamResult)object);
                return Unit.INSTANCE;
            }
        }
    }
}
