/*
 * Holds the report screen's sub-category state in one LiveData and drives concern submission.
 * loadSubCategories must run first, because it publishes the initial LoadedState. Every later
 * update copies the list and the selection from the current value, so selection and submission
 * calls do nothing while that value is null. selectSubCategory republishes the list with at most
 * one entry flagged. submitConcern sends the stored selection through SubmitConcernUseCase and
 * publishes SubmissionUpdate states as it goes.
 */
package com.zenbelor.core.report.subcategory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbelor.core.base.Result2
import com.zenbelor.core.report.subcategory.ReportSubCategoryViewState.SubmissionState
import com.zenbelor.model.ReportCategories
import com.zenbelor.model.ReportSubCategory
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import logging.TraceLogger

class ReportSubCategoryViewModel constructor(
        private val submitConcernUseCase: SubmitConcernUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val viewState = MutableLiveData<ReportSubCategoryViewState>()

    private fun onError(throwable: Throwable) {
        TraceLogger.e(throwable)
        showSubmissionState(SubmissionState.ERROR)
    }

    private fun showSubmissionState(submissionState: SubmissionState) {
        // Returns without publishing when nothing has been loaded yet; otherwise the list and the
        // selected sub-category carry over unchanged.
        val currentState = getViewState().value ?: return
        viewState.value = ReportSubCategoryViewState.SubmissionUpdate(submissionState, currentState.reportSubCategories, currentState.category)
    }

    fun getViewState(): LiveData<ReportSubCategoryViewState> {
        return viewState
    }

    fun selectSubCategory(selectedsubCategory: ReportSubCategory) {
        // indexOf searches for this unselected copy because every entry below is reset to false
        // first. With data-class equality, a match also needs every other field to be equal.
        val selectedCategory = selectedsubCategory.copy(isSelected = false)
        getViewState().value?.reportSubCategories?.map {
            it.copy(isSelected = false)
        }?.toMutableList()?.let { categories ->
            // Only the matching sub-category is marked as selected; the list is published either way.
            val indexOfChangedSubCategory = categories.indexOf(selectedCategory)
                    .takeIf { it != -1 }
            if (indexOfChangedSubCategory != null) {
                categories[indexOfChangedSubCategory] = selectedCategory.copy(isSelected = true)
            }

            val currentState = getViewState().value ?: return
            // The caller's object is stored as the selection, not the flagged copy in the list.
            viewState.value = ReportSubCategoryViewState.LoadedState(
                    currentState.submissionState,
                    categories,
                    selectedsubCategory)
        }
    }

    fun loadSubCategories(category: ReportCategories) {
        // Submission is reset to NOT_STARTED and the selection is cleared, so submitConcern
        // returns early until selectSubCategory runs.
        viewState.value = ReportSubCategoryViewState.LoadedState(
                SubmissionState.NOT_STARTED,
                category.subCategories.map { reportSubCategoryInterface ->
                    ReportSubCategory(reportSubCategoryInterface.displayString, false)
                },
                null
        )
    }

    fun submitConcern(args: ReportArgs) {
        // Without a selected sub-category, nothing is sent and no state changes.
        val category = viewState.value?.category ?: return
        viewModelScope.launch {
            // IN_PROGRESS is published before the suspending call and is then replaced by SUCCESS
            // or ERROR.
            showSubmissionState(SubmissionState.IN_PROGRESS)
            when (val result = submitConcernUseCase(Pair(args, category))) {
                is Result2.Success -> showSubmissionState(SubmissionState.SUCCESS)
                is Result2.Error -> onError(result.exception)
            }
        }
    }
}
