// Stand-in for a media player's silence-skipping audio stage.
package audio

import audioprocessing.AudioStage

class SilenceSkipper : AudioStage {
    @JvmField var enabled = false
}
