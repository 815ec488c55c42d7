// Stand-in for BidMachine's tracked event types.
package io.bidmachine;

public enum TrackEventType {
    InitLoading, Load, Show, Click, Close
}
