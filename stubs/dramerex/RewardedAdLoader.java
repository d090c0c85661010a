package dramerex;

/**
 * Stand-in for the ads SDK's rewarded ad, which is not here: a load finds no ad and reports the
 * failure. Only a test's own call to {@link #earnReward()} gives a reward.
 */
public final class RewardedAdLoader {
    private Runnable onReward;

    public void load(String unitId, Runnable onFailed, Runnable onReward) {
        this.onReward = onReward;
        onFailed.run();
    }

    /** For tests: the ad was watched to its end. */
    public void earnReward() {
        if (onReward != null) {
            onReward.run();
        }
    }
}
