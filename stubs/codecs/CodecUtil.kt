// Stand-in for a media codec lookup: the platform decoders of a MIME type.
package codecs

import android.media.MediaCodecList

object CodecUtil {
    /**
     * Secure and tunneling are ignored, unlike ExoPlayer, which keeps only the decoders that
     * support what they ask for.
     */
    @JvmStatic
    @Throws(DecoderQueryException::class)
    fun getDecoderInfos(mimeType: String, secure: Boolean, tunneling: Boolean): List<CodecInfo> {
        try {
            return MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
                .filter { !it.isEncoder && it.supportedTypes.any { t -> t.equals(mimeType, true) } }
                .map { CodecInfo(it.name, it.getCapabilitiesForType(mimeType)) }
        } catch (e: RuntimeException) {
            throw DecoderQueryException(e)
        }
    }

    /** Dolby Vision streams may also be decoded as their base layer; other types have none. */
    @JvmStatic
    fun getAlternativeMimeType(format: io.bidmachine.media3.common.b_2): String? =
        if (format.n == "video/dolby-vision") "video/hevc" else null
}
