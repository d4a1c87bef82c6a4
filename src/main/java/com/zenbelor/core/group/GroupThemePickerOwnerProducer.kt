/*
 * Returns the fragment it was given, serving as a lazy owner producer.
 */
package com.zenbelor.core.group

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class GroupThemePickerOwnerProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.fragment
    }
}
