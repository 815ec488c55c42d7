/*
 * Hands the assets the network loaded for one native ad to that ad's object, which then loads them
 * itself.
 */
package app.ads

import io.bidmachine.AdProcessCallback
import nativead.NativeAssets
import unified.UnifiedCallbackBase

/**
 * The network's answer for one native ad: loaded assets go to NativeAdObject.loadAssets, which
 * reports success once every requested asset is in.
 */
class NativeUnifiedCallback(val adObject: NativeAdObject, processCallback: AdProcessCallback?) :
    UnifiedCallbackBase(processCallback) {
    override fun onAdLoaded(assets: NativeAssets) {
        // The assets are stored on the ad object first, and then passed again to loadAssets along
        // with the object's application context.
        adObject.assets = assets
        NativeAdObject.loadAssets(adObject, adObject.applicationContext, assets)
    }
}
