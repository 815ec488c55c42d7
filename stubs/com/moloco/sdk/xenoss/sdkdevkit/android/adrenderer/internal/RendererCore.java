// Stand-in for the Moloco template renderer core: render makes the template's event handler, then
// yields once (the frame the template is drawn in) before answering it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateRenderContinuation;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.TemplateEventHandler;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.YieldKt;

public class RendererCore {
    public Object render(Object template, Continuation continuation) {
        TemplateRenderContinuation c = continuation instanceof TemplateRenderContinuation && (((TemplateRenderContinuation) continuation).label & Integer.MIN_VALUE) != 0 ? (TemplateRenderContinuation) continuation : new TemplateRenderContinuation(this, continuation);
        if (c.label != 0) {
            c.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
            return c.eventHandler;
        }
        c.savedRenderer = this;
        c.eventHandler = new TemplateEventHandler(template);
        c.label = 1;
        if (YieldKt.yield(c) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return c.eventHandler;
    }
}
