// Stand-in for the Moloco VAST renderer's button registry: buttons shown and button types pending.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonComponent;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ButtonRegistry {
    public final List<ButtonComponent> buttons = new ArrayList<>();
    public final Set<ButtonType> buttonTypes = new LinkedHashSet<>();

    public void addButton(ButtonComponent button) {
        buttons.add(button);
    }
}
