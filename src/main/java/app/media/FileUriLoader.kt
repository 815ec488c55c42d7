/*
 * Turns the File passed to load into a file Uri, or returns null if the file is missing or empty,
 * or if the conversion throws, in which case the error is logged.
 */
package app.media

import android.content.Context
import android.net.Uri
import app.loader.FileLoader
import app.render.logThrowable
import java.io.File

class FileUriLoader internal constructor(
    context: Context,
    file: File
) : FileLoader(context, file) {
    override fun load(input: Any?): Any? {
        // A null or non-File input throws here, outside the try block.
        val file = input as File

        return if (file.exists() && file.length() > 0) {
            try {
                Uri.fromFile(file)
            } catch (e: Throwable) {
                logThrowable(e)
                null
            }
        } else {
            null
        }
    }

}
