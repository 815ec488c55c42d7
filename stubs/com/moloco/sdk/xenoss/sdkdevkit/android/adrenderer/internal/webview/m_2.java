// Stand-in for a Moloco renderer holder of a context under its obfuscated name (a the context).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;

public class m_2 {
    public final Context a;
    public final boolean b;

    public m_2(Context a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
