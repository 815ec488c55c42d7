/*
 * Receives the surface package to embed, or the reason its creation failed.
 */
package com.velsavio.madsandroidsdk.multi.process

import android.view.SurfaceControlViewHost

interface SurfaceControllerListener {
    fun onSurfaceViewShow(surfacePackage: SurfaceControlViewHost.SurfacePackage)
    fun onSurfaceViewFailed(error: String)
}
