// Stand-in for a media player's audio sink built from its builder.
package audio

import com.moloco.sdk.internal.publisher.d0_2

class AudioOutput(val builder: d0_2)
