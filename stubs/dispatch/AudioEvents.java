// Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher: its handler and listener.
package dispatch;

public class AudioEvents {
    public Object handler;
    public Exception lastError;
}
