// Stand-in for BidMachine's ad object params: the ad's id.
package params;

public class AdObjectParams {
    public final String id;

    public AdObjectParams(String id) {
        this.id = id;
    }
}
