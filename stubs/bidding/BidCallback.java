// Stand-in for a bidding ad's callback.
package bidding;

public interface BidCallback {
}
