// Stand-in for a media player's audio processor chain.
package audiochain

import audio.SilenceSkipper
import audioprocessing.AudioStage
import audioprocessing.SpeedProcessor

class ProcessorChain {
    @JvmField var processors: Array<AudioStage?> = arrayOf()
    @JvmField var silenceSkipper: SilenceSkipper? = null
    @JvmField var speedProcessor: SpeedProcessor? = null
}
