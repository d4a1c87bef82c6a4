/*
 * Holds the snapshots the ViewModel publishes. Both subclasses carry the same submission state,
 * sub-category list and selected sub-category. Only the subclass shows whether the change came
 * from loading or selecting, or from a submission update.
 */
package com.zenbelor.core.report.subcategory

import com.zenbelor.model.ReportSubCategory

sealed class ReportSubCategoryViewState constructor(
        val submissionState: SubmissionState,
        val reportSubCategories: List<ReportSubCategory>,
        val category: ReportSubCategory?
) {

    class LoadedState(submissionState: SubmissionState, reportSubCategories: List<ReportSubCategory>, category: ReportSubCategory?) :
            ReportSubCategoryViewState(submissionState, reportSubCategories, category)

    class SubmissionUpdate(submissionState: SubmissionState, reportSubCategories: List<ReportSubCategory>, category: ReportSubCategory?) :
            ReportSubCategoryViewState(submissionState, reportSubCategories, category)

    enum class SubmissionState {
        NOT_STARTED,
        IN_PROGRESS,
        COMPLETED,
        SUCCESS,
        ERROR
    }
}
