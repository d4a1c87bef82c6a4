/*
 * Returns the fragment it was built with, acting as a producer that yields that same fragment on
 * every call.
 */
package com.zenbelor.core.group.feed

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentSelfProvider1(
  private val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {
  override fun invoke(): Fragment = fragment
}
