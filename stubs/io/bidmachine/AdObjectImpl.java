// Stand-in for BidMachine's ad object base: holds the context provider, process callback, request,
// params and the network adapter; load asks the adapter and routes its answer through the ad's
// unified callback.
package io.bidmachine;

import android.app.Activity;
import android.content.Context;

import params.AdObjectParams;
import unified.UnifiedAdapter;
import unified.UnifiedCallbackBase;

public abstract class AdObjectImpl {
    protected final ContextProvider contextProvider;
    protected final AdProcessCallback processCallback;
    private final Object adRequest;
    private final AdObjectParams adObjectParams;
    private final UnifiedAdapter unifiedAdapter;
    private boolean destroyed;

    public AdObjectImpl(ContextProvider contextProvider, AdProcessCallback processCallback, Object adRequest,
                        AdObjectParams adObjectParams, UnifiedAdapter unifiedAdapter) {
        this.contextProvider = contextProvider;
        this.processCallback = processCallback;
        this.adRequest = adRequest;
        this.adObjectParams = adObjectParams;
        this.unifiedAdapter = unifiedAdapter;
    }

    public Context getApplicationContext() {
        return contextProvider.getContext().getApplicationContext();
    }

    public Activity getActivity() {
        return contextProvider.getActivity();
    }

    public Object getAdRequest() {
        return adRequest;
    }

    public AdProcessCallback getProcessCallback() {
        return processCallback;
    }

    public AdObjectParams getAdObjectParams() {
        return adObjectParams;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public abstract UnifiedCallbackBase createUnifiedCallback(AdProcessCallback processCallback);

    public void load() {
        unifiedAdapter.load(getApplicationContext(), createUnifiedCallback(processCallback), adRequest);
    }

    public void onClicked() {
    }

    public void onDestroy() {
        destroyed = true;
        processCallback.processDestroy();
    }
}
