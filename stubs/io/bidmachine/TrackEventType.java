// Stand-in for BidMachine's tracked event types.
package io.bidmachine;

public enum TrackEventType {
    AdUnitLoadStart, AdUnitLoadSuccess, AdUnitLoadFail, InitLoading, Load, Show, Click, Close
}
