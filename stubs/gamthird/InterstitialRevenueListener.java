// Stand-in for a third GAM loader's revenue listener: gamsecond's, for a gamthird loader.
package gamthird;

public class InterstitialRevenueListener extends gamsecond.InterstitialRevenueListener {
    public InterstitialRevenueListener(InterstitialLoader owner) {
        super(owner);
    }
}
