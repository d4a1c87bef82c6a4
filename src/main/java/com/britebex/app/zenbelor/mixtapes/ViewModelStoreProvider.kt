/*
 * Hands out the wrapped activity's ViewModelStore each time it is invoked as a function.
 */
package com.britebex.app.zenbelor.mixtapes

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore

}
