// Stand-in for the Moloco ad WebView under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer

import android.content.Context
import android.webkit.WebView

open class d_2(context: Context) : WebView(context)
