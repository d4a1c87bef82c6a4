/*
 * Base ViewModel that falls back to DefaultDispatchers when no dispatchers are given.
 */
package com.zenbelor.recorder.core.ui

import androidx.lifecycle.ViewModel
import app.res.DefaultDispatchers
import app.res.Dispatchers
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel(dispatchers: Dispatchers? = null) : ViewModel() {

    protected open val config: Dispatchers = dispatchers ?: DefaultDispatchers

    /**
     * Subscriptions added here by subclasses are all disposed together in onCleared.
     */
    protected val disposables = CompositeDisposable()

    open fun onPrepare() {}

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
