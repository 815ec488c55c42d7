// Stand-in for BidMachine's context provider: the app context and the current activity.
package io.bidmachine;

import android.app.Activity;
import android.content.Context;

public interface ContextProvider {
    Context getContext();

    Activity getActivity();
}
