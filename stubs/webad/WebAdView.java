// Stand-in for an ad SDK's web ad view: its tracker, listener, options and load state.
package webad;

import android.content.Context;
import android.widget.FrameLayout;

import errors.LoadMode;
import tracking.AdTracker;

public class WebAdView extends FrameLayout {
    public AdTracker tracker;
    public WebAdListener listener;
    public WebAdOptions options = new WebAdOptions(false);
    public LoadMode loadMode = LoadMode.FullLoad;
    public boolean destroyed;
    public boolean wasLoading;
    public boolean loading;
    public boolean loadingVisible;
    public boolean contentLoaded;
    public boolean closed;
    public PageEvent lastEvent;

    public WebAdView(Context context) {
        super(context);
    }

    public void onContentLoaded() {
        contentLoaded = true;
    }

    public void handleEvent(PageEvent event) {
        lastEvent = event;
    }

    public void updateLoading(boolean loading) {
        this.loading = loading;
    }

    public void onClosed() {
        closed = true;
    }

    public void setLoadingVisible(boolean visible) {
        loadingVisible = visible;
    }

    public void handlePageLoaded(WebAdView view, boolean completed) {
        if (completed) {
            onContentLoaded();
        }
    }
}
