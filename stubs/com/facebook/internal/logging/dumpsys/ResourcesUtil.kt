// Stand-in for the Facebook SDK's ResourcesUtil: names a resource id for the view dump.
package com.facebook.internal.logging.dumpsys

import android.content.res.Resources

object ResourcesUtil {
    /** The id's full name ("package:type/entry"), or "#" and its hex value when it has none. */
    @JvmStatic
    fun getIdStringQuietly(resources: Resources?, id: Int): String =
        try {
            // Gives "package:type/entry"; the SDK writes "@type/entry" for app ids and
            // "@package:type/entry" for others.
            resources!!.getResourceName(id)
        } catch (e: Exception) {
            "#" + Integer.toHexString(id)
        }
}
