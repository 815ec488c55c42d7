// Stand-in for a media player's image decoder factories.
package imaging

object DecoderFactories {
    @JvmField val DEFAULT = Any()
}
