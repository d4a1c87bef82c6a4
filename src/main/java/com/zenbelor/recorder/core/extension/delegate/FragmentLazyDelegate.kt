/*
 * Property delegate that computes a value from the fragment's host activity and caches it. Until
 * an activity is attached, it returns the default without caching, so later reads try again.
 */
package com.zenbelor.recorder.core.extension.delegate

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class FragmentLazyDelegate<out T>(
  private val fragment: Fragment,
  private val defaultValue: T,
  private val valueWithActivity: (Activity) -> T
) {
  private var cachedValue: T? = null

  @Suppress("UNCHECKED_CAST")
  operator fun getValue(thisRef: Any?, prop: KProperty<*>): T {
    val hostActivity = fragment.activity
    // If the computed value is null, nothing is cached, so every read calls valueWithActivity
    // again.
    if (cachedValue == null) {
      if (hostActivity != null) {
        cachedValue = valueWithActivity(hostActivity)
      } else {
        return defaultValue
      }
    }
    return cachedValue as T
  }

}

fun <T> Fragment.fragmentLazy(
  defaultValue: T,
  valueWithActivity: (Activity) -> T
) = FragmentLazyDelegate(this, defaultValue, valueWithActivity)
