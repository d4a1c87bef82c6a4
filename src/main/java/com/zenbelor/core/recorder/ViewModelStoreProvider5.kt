/*
 * A deferred provider for the given activity's ViewModelStore. It is read on each invoke, so the
 * result follows the activity's current store.
 */
package com.zenbelor.core.recorder

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider5(
    private val `$this_viewModels`: ComponentActivity,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = `$this_viewModels`.viewModelStore
}
