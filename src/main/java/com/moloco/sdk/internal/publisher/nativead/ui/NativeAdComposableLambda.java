/*
 * Composable lambda whose body is chosen by kind, and all three kinds run content. Kind 0 calls
 * content with a fill-max-size modifier; kind 1 wraps a kind 0 instance through w_2.t and hands it
 * to l_2.b; any other kind calls content with only the composer. Each kind skips its body when the
 * composer allows it and nothing changed.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import com.facebook.login.w_2;

import fm.l_2;

import g0.a1_2;
import g0.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class NativeAdComposableLambda implements Function2 {
    public final ComposableLambda content;
    public final int kind;

    public NativeAdComposableLambda(ComposableLambda content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        ComposableLambda lambda = this.content;
        switch (this.kind) {
            case 0:
                {
                    composer = (Composer) obj;
                    // Skips when the changed flags' low two bits are 2 and the composer can skip;
                    // for example, 6 & 3 is 2.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        a1_2 marker = y_2.a;
                        // 6 is passed as content's changed flags.
                        lambda.invoke(SizeKt.fillMaxSize(r0.i.a), composer, Integer.valueOf(6));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        a1_2 marker = y_2.a;
                        // The nested lambda is kind 0, so content is laid out to fill the maximum
                        // size.
                        l_2.b(null, null, null, w_2.t(composer, -964093233, new NativeAdComposableLambda(lambda, 0)), composer, 3072, 7);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        a1_2 marker = y_2.a;
                        // Unlike kind 0, content gets no modifier here, only the composer and 0 as
                        // its changed flags.
                        lambda.invoke(composer, Integer.valueOf(0));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
