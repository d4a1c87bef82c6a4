/*
 * Function object that returns the wrapped activity's viewModelStore on each call, fetching it
 * afresh instead of caching it.
 */
package com.britebex.app.zenbelor.settings.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the ViewModelStore of the given activity.
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) :
  () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
