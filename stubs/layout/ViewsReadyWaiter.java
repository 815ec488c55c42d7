// Stand-in for a helper that waits for views to be laid out, then runs a callback.
package layout;

public class ViewsReadyWaiter {
    public Object views;
    public int remaining;
    public Object callback;

    public ViewsReadyWaiter(android.view.View[] views, Object callback) {
        this.views = views;
        this.remaining = views.length;
        this.callback = callback;
    }
}
