/*
 * Yields the activity's ViewModelStore, fetched from the activity whenever this is called.
 */
package com.zenbelor.core.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class StoreProvider17(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
