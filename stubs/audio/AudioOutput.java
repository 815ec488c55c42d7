// Stand-in for ExoPlayer's DefaultAudioSink release bookkeeping: the shared release executor and the
// count of releases pending.
package audio;

import java.util.concurrent.ExecutorService;

public final class AudioOutput {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    private AudioOutput() {
    }
}
