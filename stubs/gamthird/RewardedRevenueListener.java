// Stand-in for a third GAM loader's revenue listener: gamsecond's, for a gamthird loader.
package gamthird;

public class RewardedRevenueListener extends gamsecond.RewardedRevenueListener {
    public RewardedRevenueListener(RewardedLoader owner) {
        super(owner);
    }
}
