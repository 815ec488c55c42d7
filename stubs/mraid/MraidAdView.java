// Stand-in for the MRAID ad view: a WebView that loads the creative's HTML; it answers a load with a loaded view.
package mraid;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class MraidAdView extends FrameLayout {
    public final MraidAdConfig config;
    public String html;

    public MraidAdView(Context context, MraidAdConfig config) {
        super(context);
        this.config = config;
    }

    public void load(String html) {
        if (html == null || html.isEmpty()) throw new IllegalArgumentException("no creative");
        this.html = html;
        WebView webView = new WebView(getContext());
        webView.loadDataWithBaseURL(config.baseUrl, html, "text/html", "UTF-8", null);
        addView(webView);
        if (config.adMeasurer != null) config.adMeasurer.registerAdView(this);
        if (config.listener != null) config.listener.onLoaded(this);
    }
}
