/*
 * Emits a show-coach-mark event unless preferences mark it dismissed or the caller passes a skip
 * flag, and writes the dismissal flag back to preferences.
 */
package com.zenbelor.core.home.viewModel

import androidx.lifecycle.ViewModel
import com.zenbelor.core.repository.ZenbelorPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class CoachMarkViewModel(
    private val zenbelorPreferences: ZenbelorPreferences
) : ViewModel() {
    sealed class CoachMarkEvent {
        object ShowCoachMark: CoachMarkEvent()
    }

    /**
     * replay = 1 keeps the latest event, so a collector that subscribes after the emit still
     * receives it.
     */
    private val events = MutableSharedFlow<CoachMarkEvent>(replay = 1)

    val eventsFlow = events as SharedFlow<CoachMarkEvent>

    fun showCoachMarkIfNeeded(hasSkipCoachMarkExtra: Boolean) {
        if (!zenbelorPreferences.isCoachMarkDismissed() && !hasSkipCoachMarkExtra) {
            events.tryEmit(CoachMarkEvent.ShowCoachMark)
        }
    }

    fun setCoachMarkDismissed(coachMarkDismissed : Boolean) {
        zenbelorPreferences.setCoachMarkDismissed(coachMarkDismissed)
    }
}
