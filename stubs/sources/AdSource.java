// Stand-in for BidMachine's ad source.
package sources;

public class AdSource {
}
