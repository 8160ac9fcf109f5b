package adcore;

/**
 * Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener.
 */
public interface RewardListener {
    /**
     * The real listener receives a RewardItem here, not an int amount.
     */
    void onUserEarnedReward(int amount);
}
