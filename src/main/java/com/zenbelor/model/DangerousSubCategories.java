/*
 * Lists the sub-categories under the dangerous report category. Each holds a string resource id
 * that getDisplayString returns through ReportSubCategoryInterface. ReportCategories.DANGEROUS
 * passes this enum's values() when it builds its sub-category list, so a constant added here feeds
 * that list.
 */
package com.zenbelor.model;

public enum DangerousSubCategories implements ReportSubCategoryInterface {
    EXPLOITATION_OR_ABUSE(R.string.dangerous_exploitation_subCategory),
    IMPERSONATION(R.string.dangerous_impersonation_subCategory),
    INVASION_OF_PRIVACY(R.string.dangerous_invasion_of_privacy_subCategory),
    PORNOGRAPHY(R.string.dangerous_pornography_subCategory),
    TERRORISM(R.string.dangerous_terrorism_subCategory),
    THREATENING_BEHAVIOR(R.string.dangerous_threatening_behavior_subCategory);

    private final int displayString;

    DangerousSubCategories(int displayString) {
        this.displayString = displayString;
    }

    @Override // com.zenbelor.model.ReportSubCategoryInterface
    public int getDisplayString() {
        return this.displayString;
    }
}
