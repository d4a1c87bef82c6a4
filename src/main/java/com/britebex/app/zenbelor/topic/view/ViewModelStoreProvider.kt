/*
 * Supplies the wrapped activity's ViewModelStore, reading the property afresh on each call instead
 * of caching it.
 */
package com.britebex.app.zenbelor.topic.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
