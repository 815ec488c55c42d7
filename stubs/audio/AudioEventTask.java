// Stand-in for ExoPlayer's audio event runnable; kind 6 reports an audio sink error.
package audio;

import dispatch.AudioEvents;

public final class AudioEventTask implements Runnable {
    private final AudioEvents events;
    private final Exception error;
    private final int kind;

    public AudioEventTask(AudioEvents events, Exception error, int kind) {
        this.events = events;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 6) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        events.lastError = error;
    }
}
