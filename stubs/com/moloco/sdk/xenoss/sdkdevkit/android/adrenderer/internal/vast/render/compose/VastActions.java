// Stand-in for the Moloco VAST renderer's actions (skip, close, companion close).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import kotlin.jvm.functions.Function0;

public final class VastActions {
    public final Function0 onSkip;
    public final Function0 onClose;
    public final Function0 onCompanionClose;

    public VastActions(Function0 onSkip, Function0 onClose, Function0 onCompanionClose) {
        this.onSkip = onSkip;
        this.onClose = onClose;
        this.onCompanionClose = onCompanionClose;
    }
}
