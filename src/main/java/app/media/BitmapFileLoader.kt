/*
 * Decodes the File passed to load into a bitmap using the held options, and returns null when it
 * cannot.
 */
package app.media

import android.content.Context
import android.graphics.BitmapFactory
import app.loader.FileLoader
import java.io.File

class BitmapFileLoader(
    context: Context,
    file: File,
    val options: BitmapFactory.Options
) : FileLoader(context, file) {
    override fun load(input: Any?): Any? {
        val file = input as File

        // A failing exists() check counts as a missing file, and an empty file is never decoded.
        return if (runCatching { file.exists() }.getOrNull() == true && file.length() > 0) {
            return runCatching { BitmapFactory.decodeFile(file.path, options) }.getOrNull()
        } else {
            null
        }
    }

}
