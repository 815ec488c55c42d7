/*
 * Reads a stream to its end as UTF-8 text, and closes streams by logging any close failure instead
 * of throwing it.
 */
package app.bridge

import android.util.Log
import java.io.Closeable
import java.io.InputStream

/**
 * Reading a settings file whole, and closing it without letting a failure escape.
 */
object StreamUtils {
    @JvmStatic
    fun readFully(stream: InputStream): String = stream.readBytes().toString(Charsets.UTF_8)

    @JvmStatic
    fun closeQuietly(closeable: Closeable?, message: String) {
        // A null closeable is skipped, and nothing is logged.
        if (closeable == null) return
        try {
            closeable.close()
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
