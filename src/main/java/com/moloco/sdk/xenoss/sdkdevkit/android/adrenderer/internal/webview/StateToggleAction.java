/*
 * Callback over a Compose MutableState holding a Boolean. Depending on kind, it either sets the
 * state to true or returns the state's current value.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 0 sets the state to {@code true}; any other kind reads it. */
public final class StateToggleAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateToggleAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState mutableState = this.state;
                Boolean bl = Boolean.TRUE;
                // Kind 0 only ever writes true and returns Unit rather than the new value. Nothing
                // here sets the state back to false.
                mutableState.setValue(bl);
                return Unit.INSTANCE;
            }
            default: {
                MutableState mutableState = this.state;
                Boolean bl = (Boolean)mutableState.getValue();
                // getClass() works as a null check, so a null stored value throws
                // NullPointerException here instead of being returned.
                bl.getClass();
                return bl;
            }
        }
    }
}
