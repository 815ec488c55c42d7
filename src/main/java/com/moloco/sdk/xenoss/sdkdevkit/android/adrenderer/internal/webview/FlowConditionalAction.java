/*
 * Zero-argument callback that runs a wrapped action only while a Boolean state flow holds true.
 * The flow is read at call time, not at construction.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

/** Runs the action only while the flow holds {@code true}. */
public final class FlowConditionalAction implements Function0 {
    public final int kind;
    public final MutableStateFlow flow;
    public final Function0 action;

    public FlowConditionalAction(MutableStateFlow flow, Function0 action, int kind) {
        this.kind = kind;
        this.flow = flow;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every kind, including values outside 0 to 2, performs the same flow check and action. So
        // any int is accepted and none changes the result.
        switch (this.kind) {
            case 0:
                // The cast fails with ClassCastException if the flow holds a non-Boolean. Unboxing
                // throws NullPointerException if it holds null.
                if (((Boolean)this.flow.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean)this.flow.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (((Boolean)this.flow.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                float size = WebViewComposables.defaultSize;
                if (((Boolean)this.flow.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
