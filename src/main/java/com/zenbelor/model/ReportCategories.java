/*
 * Groups the report sub-category enums under three top-level report categories. Each category has
 * a display string resource id and a list of its sub-categories.
 */
package com.zenbelor.model;

import java.util.List;

import kotlin.collections.j_2;

public enum ReportCategories {
    /**
     * Each list comes from passing the matching sub-category enum's values() to j_2.o0. It is
     * built once, when this enum class is initialized.
     */
    OFFENSIVE(R.string.offensive_category, j_2.o0(OffensiveSubCategories.values())),
    DANGEROUS(R.string.dangerous_or_suspicious_category, j_2.o0(DangerousSubCategories.values())),
    WORRIED(R.string.worried_category, j_2.o0(WorriedSubCategories.values()));
    
    private final int displayString;
    private final List<ReportSubCategoryInterface> subCategories;

    ReportCategories(int displayString, List<? extends ReportSubCategoryInterface> subCategories) {
        this.displayString = displayString;
        // The unchecked cast treats the List<? extends ReportSubCategoryInterface> as
        // List<ReportSubCategoryInterface>. getSubCategories returns this same list object on
        // every call.
        this.subCategories = (List<ReportSubCategoryInterface>) subCategories;
    }

    public final int getDisplayString() {
        return this.displayString;
    }

    public final List<ReportSubCategoryInterface> getSubCategories() {
        return this.subCategories;
    }
}
