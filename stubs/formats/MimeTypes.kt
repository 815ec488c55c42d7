// Stand-in for a media MIME type helper: lower-cases and maps legacy aliases.
package formats

object MimeTypes {
    @JvmStatic
    fun normalize(mimeType: String?): String? {
        val lower = mimeType?.lowercase() ?: return null
        return if (lower == "audio/x-flac") "audio/flac" else lower
    }
}
