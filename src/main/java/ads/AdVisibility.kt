/*
 * Hands a link to the system as a view intent, so some other activity on the device shows it.
 */
package ads

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens an ad's link outside the app.
 */
object AdVisibility {
    @JvmStatic
    fun open(context: Context, url: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The new-task flag is required when context is not an activity, such as an application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
