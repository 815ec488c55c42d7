/*
 * Reads a view's private mKeyedTags sparse array by reflection and turns it into a JSON object
 * keyed by resource-id names. The Field is looked up in the object's initializer and again on
 * first use if that lookup failed. Any exception during the read returns null.
 */
package dumpsys.views

import android.util.SparseArray
import android.view.View
import com.facebook.internal.logging.dumpsys.ResourcesUtil
import java.lang.reflect.Field
import org.json.JSONException
import org.json.JSONObject

object ViewTagReader {
    @JvmField
    var keyedTagsField: Field? = null

    init {
        try {
            val field = View::class.java.getDeclaredField("mKeyedTags")
            keyedTagsField = field
            field.isAccessible = true
        } catch (fail: NoSuchFieldException) {
            // the field is looked up again on first use
        }
    }

    @JvmStatic
    fun dumpKeyedTags(view: View): JSONObject? {
        return try {
            if (keyedTagsField == null) {
                keyedTagsField = View::class.java.getDeclaredField("mKeyedTags")
                keyedTagsField?.also {
                    it.isAccessible = true
                }
            }
            val rawKeyedTags = keyedTagsField?.get(view)
            // A missing or non-SparseArray value returns null, and so does an empty array, so
            // callers never get an empty object.
            val keyedTags = (rawKeyedTags as? SparseArray<*>) ?: return null
            if (keyedTags.size() <= 0) {
                return null
            }
            JSONObject().apply {
                (0 until keyedTags.size()).forEach { index ->
                    val key = keyedTags.keyAt(index)
                    val value = keyedTags.valueAt(index)

                    // Integer tag keys are turned into id strings. A put that throws skips only
                    // that entry, and the rest are still copied.
                    val keyString = ResourcesUtil.getIdStringQuietly(view.resources, key)
                    try {
                        put(keyString, value)
                    } catch (ignore: JSONException) {
                        //ignore
                    }
                }
            }
        } catch (e: Exception) {
            null
        }
    }
}
