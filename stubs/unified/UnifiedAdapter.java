// Stand-in for BidMachine's network adapter: loads a native ad and answers through the callback.
package unified;

import android.content.Context;

public interface UnifiedAdapter {
    void load(Context context, UnifiedCallbackBase callback, Object adRequest);
}
