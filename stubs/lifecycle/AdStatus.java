// Stand-in for an ad SDK's ad statuses.
package lifecycle;

public enum AdStatus {
    Created, Loaded, Clicked, Expired, Finished
}
