// Stand-in for ExoPlayer's MediaCodecAudioRenderer as seen by its sink listener.
package audio;

import dispatch.AudioEvents;

public class MediaAudioRenderer {
    public final AudioEvents audioEvents = new AudioEvents();
}
