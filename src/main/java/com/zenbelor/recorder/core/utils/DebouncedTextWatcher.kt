package com.zenbelor.recorder.core.utils

import android.text.Editable
import android.text.TextWatcher
import rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class DebouncedTextWatcher(
    private val debounceMillis: Long = 600L, // 0.6 seconds by default
    private val onTextChangedAction: (String?) -> Unit
) : TextWatcher {

    private var timer: Disposable? = null
    private val isTimerCompleted
        get() = timer == null || timer?.isDisposed == true

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        val result = charSequence?.toString()
        // The first change after a quiet period, or blank text, fires at once and opens a debounce
        // window. Changes inside the window are deferred, and only the last one fires.
        if (isTimerCompleted || result.isNullOrBlank()) {
            onTextChangedAction(result)
            restartTimer()
        } else  {
            scheduleAction(result)
        }
    }

    /**
     * Scheduled an action on the main thread after the debounce timer has elapsed
     */
    private fun scheduleAction(result: String) {
        // Disposing the pending timer drops the earlier deferred text.
        timer?.dispose()
        // Observe the timer on the main thread so that the action runs on the main thread.
        timer = Completable.timer(debounceMillis, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe {
                onTextChangedAction(result)
            }
    }

    private fun restartTimer() {
        timer?.dispose()
        // This timer runs no action. It only marks the window in which further changes are
        // deferred.
        timer = Completable.timer(debounceMillis, TimeUnit.MILLISECONDS).subscribe()
    }
}
