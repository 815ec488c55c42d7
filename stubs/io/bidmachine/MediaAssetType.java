// Stand-in for BidMachine's native media asset kinds.
package io.bidmachine;

public enum MediaAssetType {
    Icon, Image, Video
}
