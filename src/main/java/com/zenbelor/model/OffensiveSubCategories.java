/*
 * Lists the sub-categories under the offensive report category, each with the string resource id
 * that getDisplayString returns. ReportCategories.OFFENSIVE builds its list from this enum's
 * values().
 */
package com.zenbelor.model;

public enum OffensiveSubCategories implements ReportSubCategoryInterface {
    BLOOD_OR_GORE(R.string.offensive_gore_subCategory),
    FALSE_INFORMATION(R.string.offensive_false_information_subCategory),
    HATE_SPEECH(R.string.offensive_hate_speech_subCategory),
    NUDITY(R.string.offensive_nudity_subCategory),
    /**
     * This constant is written in mixed case, so valueOf finds it only when given "Profanity".
     */
    Profanity(R.string.offensive_profanity_subCategory),
    VIOLENCE(R.string.offensive_violence_subCategory);

    private final int displayString;

    OffensiveSubCategories(int displayString) {
        this.displayString = displayString;
    }

    @Override // com.zenbelor.model.ReportSubCategoryInterface
    public int getDisplayString() {
        return this.displayString;
    }
}
