// Stand-in for the Moloco VAST companion renderer: keeps the companion's position.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ScreenPosition;

public class CompanionRenderer {
    public ScreenPosition position;
}
