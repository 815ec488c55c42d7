// Stand-in for a Moloco ad renderer listener under its obfuscated name: a (shown), c (internal
// error) and u (load timeout).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public interface h_2 {
    void a();

    void c(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2 internalError);

    void u(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2 timeoutError);
}
