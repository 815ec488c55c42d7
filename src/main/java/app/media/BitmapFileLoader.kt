package app.media

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.ui.platform.c_2
import java.io.File

class BitmapFileLoader(
    context: Context,
    file: File,
    val options: BitmapFactory.Options
) : c_2(context, file) {
    override fun h(input: Any?): Any? {
        val file = input as File

        // If the existence check throws, the file counts as missing; missing or empty files yield
        // null without decoding.
        return if (runCatching { file.exists() }.getOrNull() == true && file.length() > 0) {
            // Decode failures also become null rather than propagating.
            return runCatching { BitmapFactory.decodeFile(file.path, options) }.getOrNull()
        } else {
            null
        }
    }

}
