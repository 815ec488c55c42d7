// Stand-in for the Moloco renderer's WebView composable: emits the WebView into the composition.
package adview;

import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext;

import androidx.compose.runtime.Composer;

public final class WebViewComposable {
    public static void render(WebView webView, r0.k_2 modifier, AdContext adContext, Composer composer, int changed) {
        composer.views.add(webView);
    }
}
