// Stand-in for an ad SDK's view task; kind 1 dismisses placeholder views.
package adutils;

import placeholder.PlaceholderViews;

public final class ViewTask implements Runnable {
    private final PlaceholderViews views;
    private final int kind;

    public ViewTask(PlaceholderViews views, int kind) {
        this.views = views;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        views.dismiss();
    }
}
