package com.zenbelor.recorder.core.ui

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

/**
 * Manages a variable whose value can be restored through its [savedStateHandle] during the view
 * model's initialization, via the [keyName]. Any value stored must be one that a
 * [SavedStateHandle] can hold.
 */
class SavedStateProperty<T>(
    private val savedStateHandle: SavedStateHandle,
    private val keyName: String,
    initial: T
) {
    private var value: T

    /**
     * A value already stored under keyName wins over initial. Otherwise initial is written at
     * once, so the key exists from then on. A key stored with null fails the !! check.
     */
    init {
        value = if (savedStateHandle.contains(keyName)) {
            savedStateHandle.get(keyName)!!
        } else {
            savedStateHandle.set(keyName, initial)
            initial
        }
    }

    operator fun getValue(thisRef: Any?, prop: KProperty<*>): T = value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
        // The handle is written first, so the saved copy matches the in-memory value.
        savedStateHandle[keyName] = newValue
        value = newValue
    }
}
