// Stand-in for ExoPlayer's DefaultAudioSink (a media player's audio sink built from its builder) and
// its release bookkeeping: the shared release executor and the count of releases pending.
package audio;

import java.util.concurrent.ExecutorService;

public final class AudioOutput {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    public final com.moloco.sdk.internal.publisher.d0_2 builder;

    public AudioOutput(com.moloco.sdk.internal.publisher.d0_2 builder) {
        this.builder = builder;
    }
}
