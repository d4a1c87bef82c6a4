/*
 * Exposes a single boolean state saying whether the rating prompt should show. The state starts
 * false and is fed by the prompt flow collected once from construction. Completion and refresh
 * calls are forwarded to their use cases on the view model scope.
 */
package com.zenbelor.core.rating

import androidx.lifecycle.viewModelScope
import com.zenbelor.core.base.Result
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.rating.usecase.GetPromptFlowUseCase
import com.zenbelor.core.rating.usecase.IncrementTriggerCountUseCase
import com.zenbelor.core.rating.usecase.RefreshRatingDataUseCase
import kotlinx.coroutines.launch

class FlipRatingViewModel(
    private val getPromptFlowUseCase: GetPromptFlowUseCase,
    private val refreshRatingDataUseCase: RefreshRatingDataUseCase,
    private val incrementTriggerCountUseCase: IncrementTriggerCountUseCase
) : ReduxViewModel<RatingState>(RatingState(false)) {

    init {
        viewModelScope.launch {
            // If the use case fails or yields a null flow, nothing is collected and the state
            // stays at its initial false.
            when (val result = getPromptFlowUseCase(Unit)) {
                is Result.Success -> result.value?.collectAndSetState { RatingState(it) }
                else -> Unit
            }
        }
    }

    fun onRatingFlowComplete() = viewModelScope.launch {
        incrementTriggerCountUseCase(Unit)
    }

    fun refreshRatingStats() = viewModelScope.launch {
        refreshRatingDataUseCase(Unit)
    }
}
