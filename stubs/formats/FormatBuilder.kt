// Stand-in for a media format builder.
package formats

class FormatBuilder {
    @JvmField var sampleMimeType: String? = null
}
