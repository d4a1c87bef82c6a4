/*
 * Immutable value that holds three onboarding tip flags, with equality, hashing and text all built
 * from the three flags.
 */
package app.lens;

public final class TipsCompletionStatus {
    public final boolean isOnboardingTooltipEnabled;

    public final boolean isSwipeTipCompleted;

    public final boolean isSnapCaptureTipCompleted;
    @Override
    public boolean equals(Object other) {
        // The identity check returns true at once when both references are the same object.
        if (this != other) {
            if (other instanceof TipsCompletionStatus) {
                TipsCompletionStatus status = (TipsCompletionStatus) other;
                // All three flags must match; any other type, or null, falls through to false.
                if (this.isOnboardingTooltipEnabled == status.isOnboardingTooltipEnabled && this.isSwipeTipCompleted == status.isSwipeTipCompleted && this.isSnapCaptureTipCompleted == status.isSnapCaptureTipCompleted) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0, so the hash is onboarding*961 + swipe*31 + capture; for
        // example, true, false, true gives 962. The eight flag combinations give eight distinct
        // hashes.
        int onboarding = this.isOnboardingTooltipEnabled ? 1 : 0;
        int result = onboarding * 31;
        int swipe = this.isSwipeTipCompleted ? 1 : 0;
        result = (result + swipe) * 31;
        int capture = this.isSnapCaptureTipCompleted ? 1 : 0;
        return result + capture;
    }

    @Override
    public String toString() {
        return "TipsCompletionStatus(isOnboardingTooltipEnabled=" + this.isOnboardingTooltipEnabled + ", isSwipeTipCompleted=" + this.isSwipeTipCompleted + ", isSnapCaptureTipCompleted=" + this.isSnapCaptureTipCompleted + ")";
    }


    public TipsCompletionStatus(boolean isOnboardingTooltipEnabled, boolean isSwipeTipCompleted, boolean isSnapCaptureTipCompleted) {
        this.isOnboardingTooltipEnabled = isOnboardingTooltipEnabled;
        this.isSwipeTipCompleted = isSwipeTipCompleted;
        this.isSnapCaptureTipCompleted = isSnapCaptureTipCompleted;
    }
}
