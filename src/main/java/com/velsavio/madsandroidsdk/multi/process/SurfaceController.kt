/*
 * Renders a view into a SurfaceControlViewHost so that another process can embed it. hostToken and
 * displayId must be set before createSurfacePackage runs. Its result or its error goes to the
 * listener, and release frees the host.
 */
package com.velsavio.madsandroidsdk.multi.process

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.IBinder
import android.view.SurfaceControlViewHost
import android.view.View
import androidx.annotation.RequiresApi

/**
 * Hosts a banner view in a SurfaceControlViewHost, so another process (the host of [hostToken] on
 * [displayId]) can show it through the surface package.
 */
@RequiresApi(Build.VERSION_CODES.R)
class SurfaceController(private val listener: SurfaceControllerListener) {
    var hostToken: IBinder? = null
    /**
     * 0 is the id of the default display.
     */
    var displayId: Int = 0
    private var viewHost: SurfaceControlViewHost? = null

    fun createSurfacePackage(context: Context, view: View, width: Int, height: Int) {
        try {
            val display = context.getSystemService(DisplayManager::class.java)?.getDisplay(displayId)
                ?: throw IllegalStateException("Display $displayId not available")
            val host = SurfaceControlViewHost(context, display, hostToken)
            host.setView(view, width, height)
            // Stored before the package check, so release() can free the host even when no package
            // is produced.
            viewHost = host
            val surfacePackage = host.surfacePackage
                ?: throw IllegalStateException("No surface package")
            listener.onSurfaceViewShow(surfacePackage)
        } catch (e: Exception) {
            // Every failure, including a missing display, reaches the listener instead of
            // propagating.
            listener.onSurfaceViewFailed(e.message ?: "Unable to create the surface package")
        }
    }

    fun release() {
        viewHost?.release()
        viewHost = null
    }
}
