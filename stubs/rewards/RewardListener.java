// Stand-in for an ad SDK's earned-reward listener; records the reward.
package rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardListener implements OnUserEarnedRewardListener {
    public final int kind;
    public RewardItem reward;

    public RewardListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        this.reward = reward;
    }
}
