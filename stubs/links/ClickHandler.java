// Stand-in for an ad SDK's click handler: opens the clicked URI.
package links;

import android.net.Uri;

public class ClickHandler {
    public boolean clickPending;
    public Uri opened;

    public void openUri(Uri uri) {
        opened = uri;
    }
}
