/*
 * Collects coach-mark events from the view model and asks the home activity to show the coach
 * mark; every other event kind is silently ignored.
 */
package com.zenbelor.core.home

import com.zenbelor.core.home.viewModel.CoachMarkViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class CoachmarkEventCollector(private val activity: HomeActivity) :
    FlowCollector<CoachMarkViewModel.CoachMarkEvent> {
    override suspend fun emit(value: CoachMarkViewModel.CoachMarkEvent) {
        when (value) {
            is CoachMarkViewModel.CoachMarkEvent.ShowCoachMark -> {
                activity.showCoachMark()
            }
            else -> {}
        }
    }
}
