/*
 * The reward callback body is empty, so a reward changes no app state, whatever the amount or the
 * kind.
 */
package callbacks;

import adcore.RewardListener;

/**
 * The reward listener that showing the full-screen ad requires; the app grants nothing for a
 * reward.
 */
public final class ResultCallback implements RewardListener {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onUserEarnedReward(int amount) {
    }
}
