// Stand-in for ExoPlayer's renderer event dispatcher: its listener.
package renderer;

public class EventDispatcher {
    public Object listener;
}
