// Stand-in for a media format built from its builder.
package formats

class StreamFormat(builder: StreamFormatBuilder) {
    @JvmField val id: String? = builder.id
    @JvmField val sampleMimeType: String? = builder.sampleMimeType
    @JvmField val selectionFlags: Int = builder.selectionFlags
    @JvmField val language: String? = builder.language
    @JvmField val accessibilityChannel: Int = builder.accessibilityChannel
    @JvmField val initializationData: List<ByteArray>? = builder.initializationData
}
