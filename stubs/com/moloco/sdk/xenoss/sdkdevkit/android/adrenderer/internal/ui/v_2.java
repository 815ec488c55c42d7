// Stand-in for a Moloco ad button under its obfuscated name: icon, label, border, shape and label
// color.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public class v_2 {
    public final graphics.Painter icon;
    public final String label;
    public final long border;
    public final Object shape;
    public final long labelColor;

    public v_2(graphics.Painter icon, String label, long border, Object shape, long labelColor) {
        this.icon = icon;
        this.label = label;
        this.border = border;
        this.shape = shape;
        this.labelColor = labelColor;
    }
}
