// Stand-in for ExoPlayer's DefaultAudioSink: built from its capabilities and processor chain.
package audio

import holders.ComponentSet

class AudioSinkImpl(val builder: ComponentSet) {
    val capabilities: AudioCaps
        get() = builder.first as AudioCaps
}
