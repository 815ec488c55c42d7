// Stand-in for the Moloco linear (video) renderer's interface under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

interface b_2
