// Stand-in for the Moloco media-playback gesture policy under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

enum class f_2 { REQUIRE_GESTURE, NO_GESTURE, DEFAULT }
