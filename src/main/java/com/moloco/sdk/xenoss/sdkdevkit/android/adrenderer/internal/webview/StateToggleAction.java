package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import g0.z0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 0 sets the state to {@code true}; any other kind reads it. */
public final class StateToggleAction implements Function0 {
    public final int kind;
    public final z0_2 state;

    public StateToggleAction(z0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                z0_2 mutableState = this.state;
                Boolean bl = Boolean.TRUE;
                mutableState.setValue(bl);
                return Unit.INSTANCE;
            }
            // This returns the Boolean itself rather than Unit. The getClass call makes a null
            // state value throw NullPointerException instead of returning null.
            default: {
                z0_2 mutableState = this.state;
                Boolean bl = (Boolean)mutableState.getValue();
                bl.getClass();
                return bl;
            }
        }
    }
}
