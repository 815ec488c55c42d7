// Stand-in for the Kotlin when-mapping table of the gesture policy under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

object b_2 {
    @JvmField
    val `$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$f_2` =
        IntArray(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.f_2.values().size).also {
            it[com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.f_2.REQUIRE_GESTURE.ordinal] = 1
            it[com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.f_2.NO_GESTURE.ordinal] = 2
        }
}
