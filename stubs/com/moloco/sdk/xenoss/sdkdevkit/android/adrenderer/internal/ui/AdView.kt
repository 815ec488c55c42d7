// Stand-in for the Moloco ad view.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import android.content.Context
import android.view.View

open class AdView(context: Context) : View(context)
