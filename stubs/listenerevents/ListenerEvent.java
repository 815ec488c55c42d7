// Stand-in for ExoPlayer's analytics listener event of a given kind.
package listenerevents;

public class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
