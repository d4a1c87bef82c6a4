/*
 * Returns the activity's viewModelStore, reading the property anew on each invocation.
 */
package com.zenbelor.core.qr

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
