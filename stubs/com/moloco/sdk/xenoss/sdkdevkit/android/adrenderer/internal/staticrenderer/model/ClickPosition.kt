// Stand-in for the Moloco click position: the view's place and size and the touch point.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model

data class ClickPosition(val x: Int, val y: Int, val height: Int, val width: Int, val clickX: Int, val clickY: Int)
