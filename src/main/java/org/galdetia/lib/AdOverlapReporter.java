package org.galdetia.lib;

import com.google.android.gms.tasks.OnFailureListener;

import supplier.ValueSupplier;

public final class AdOverlapReporter implements OnFailureListener, ValueSupplier {
    public final String adViewName;
    public final int overlapCount;

    /**
     * Both constructors fill the same fields and differ only in argument order.
     */
    public AdOverlapReporter(int overlapCount, String adView) {
        this.overlapCount = overlapCount;
        this.adViewName = adView;
    }

    public AdOverlapReporter(String adViewName, int overlapCount) {
        this.adViewName = adViewName;
        this.overlapCount = overlapCount;
    }

    /**
     * Built only when requested. For example, count 3 and view "banner" end the message with
     * "count - 3, ad view - banner)".
     */
    @Override
    public final Object get() {
        return "Show wasn't tracked: ad view is covered by too many views (overlapping views count - " + overlapCount + ", ad view - " + adViewName + ")";
    }

    @Override
    public void onFailure(Exception exception) {
        String adViewName = this.adViewName;
        ralnevo_GameServices.sendScoreSubmittedError(adViewName, overlapCount, exception);
    }
}
