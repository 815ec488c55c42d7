/*
 * Suspension state for RendererCore.render. Across suspension points it keeps the renderer, a
 * saved renderer, an event handler, the resume result and a step label. On resume it calls render
 * again and passes itself, so render can continue from the recorded step.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererCore;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.TemplateEventHandler;

public final class TemplateRenderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RendererCore renderer;
    public RendererCore savedRenderer;
    public Object result;
    public int label;
    public TemplateEventHandler eventHandler;

    public TemplateRenderContinuation(RendererCore renderer, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // render is re-entered with null as its first argument and this object as the
        // continuation. The label, result and saved fields travel on this object.
        return this.renderer.render(null, this);
    }
}
