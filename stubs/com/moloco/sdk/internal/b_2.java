// Stand-in for a Moloco SDK internal under its obfuscated name: an action to run on a layout once
// the layout is attached to a window.
package com.moloco.sdk.internal;

import android.widget.FrameLayout;

import java.util.function.Consumer;

public final class b_2 {
    private final Consumer<FrameLayout> action;

    public b_2(Consumer<FrameLayout> action) {
        this.action = action;
    }

    public static void a(b_2 helper, FrameLayout layout) {
        helper.action.accept(layout);
    }
}
