/*
 * Lists the sub-categories under the worried report category, each with the string resource id
 * that getDisplayString returns. ReportCategories.WORRIED builds its list from this enum's
 * values().
 */
package com.zenbelor.model;

public enum WorriedSubCategories implements ReportSubCategoryInterface {
    BULLYING(R.string.worried_bullying_subCategory),
    EXPLOITATION_OR_ABUSE(R.string.worried_exploitation_subCategory),
    INVASION_OF_PRIVACY(R.string.worried_invasion_of_privacy_subCategory),
    SELF_HARM(R.string.worried_self_harm_subCategory);

    private final int displayString;

    WorriedSubCategories(int displayString) {
        this.displayString = displayString;
    }

    @Override // com.zenbelor.model.ReportSubCategoryInterface
    public int getDisplayString() {
        return this.displayString;
    }
}
