/*
 * MutableLiveData that writes each new value into the SavedStateHandle under keyName before
 * passing it on.
 */
package com.zenbelor.recorder.core.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

class SavedStateLiveData<T>(
    private val savedStateHandle: SavedStateHandle,
    private val keyName: String
) : MutableLiveData<T>() {

    override fun setValue(value: T) {
        savedStateHandle.set(keyName, value)
        super.setValue(value)
    }

    override fun postValue(value: T) {
        // The handle is written at once on the calling thread, while observers get the value only
        // when the posted update runs.
        savedStateHandle.set(keyName, value)
        super.postValue(value)
    }
}
