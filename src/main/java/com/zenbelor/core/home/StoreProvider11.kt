/*
 * Returns the activity's ViewModelStore, read at call time rather than captured at construction.
 */
package com.zenbelor.core.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class StoreProvider11(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
