// Stand-in for an ad SDK's measurement tracker: records what it was told.
package tracking;

import android.webkit.WebView;

import errors.AdError;

public class AdTracker {
    public AdError lastError;
    public int shown;
    public int clicked;
    public WebView webView;

    public void onError(AdError error) {
        lastError = error;
    }

    public void onAdShown() {
        shown++;
    }

    public void onAdClicked() {
        clicked++;
    }

    public void onWebViewReady(WebView webView) {
        this.webView = webView;
    }
}
