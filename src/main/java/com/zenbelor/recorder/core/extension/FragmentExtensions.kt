/*
 * Provides a delegate that holds a value tied to a fragment's view. It attaches itself to each new
 * view lifecycle and clears the value when that view is destroyed, so reads made between views
 * fail fast.
 */
package com.zenbelor.recorder.core.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {
  private var value: T? = null

  init {
    this@viewLifecycle.viewLifecycleOwnerLiveData.observe(this@viewLifecycle) {
      it?.lifecycle?.addObserver(this)
    }
  }

  override fun onDestroy(owner: LifecycleOwner) {
    value = null
  }

  // A stored null also reads as missing and throws.
  override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
    value ?: throw IllegalStateException("Called before onCreateView or after onDestroyView.")

  override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
    this.value = value
  }
}
