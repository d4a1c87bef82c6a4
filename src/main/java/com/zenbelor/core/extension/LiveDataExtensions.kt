/*
 * Extensions for LiveData: lambda-based observing, observing that skips nulls, and typed reads and
 * writes of recording-state values.
 */
package com.zenbelor.core.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.recording.state.IdTopicsState
import app.recording.state.RecordingFlowState

/**
 * Returns the current value, or null when reading it throws ClassCastException.
 */
fun <T : IdTopicsState> LiveData<T>.getTypedValueOrNull(): T? {
    return try {
        this.value
    } catch (classCastException: ClassCastException) {
        null
    }
}

fun <T> LiveData<T>.observe(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    this.observe(owner, Observer(onChanged))
}

fun <T> LiveData<T>.observeNonNull(
    owner: LifecycleOwner,
    onChanged: (T) -> Unit
) {
    // Null emissions are dropped, so onChanged only ever sees non-null values.
    this.observe(owner) { if (it != null) onChanged(it) }
}

/**
 * Collapses the generic casting needed to set a recording flow state value
 */
fun <T : RecordingFlowState> MutableLiveData<T>.setTypedValue(openRecorder: RecordingFlowState) {
    (this as MutableLiveData<RecordingFlowState>).value = openRecorder
}
