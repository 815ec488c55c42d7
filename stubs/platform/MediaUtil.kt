// Stand-in for ExoPlayer's Util: SDK level, maker, TV check and sticky-receiver registration.
package platform

import android.app.UiModeManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build

object MediaUtil {
    @JvmField
    val sdkInt: Int = Build.VERSION.SDK_INT

    @JvmField
    val manufacturer: String = Build.MANUFACTURER

    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter): Intent? =
        if (sdkInt >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(receiver, filter)

    @JvmStatic
    fun isTelevision(context: Context): Boolean {
        val manager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        return manager != null && manager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }
}
