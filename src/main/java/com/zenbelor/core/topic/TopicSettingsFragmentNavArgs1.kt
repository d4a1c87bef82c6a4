/*
 * Supplies a fragment's arguments Bundle on demand, throwing IllegalStateException that names the
 * fragment when it has none, so a missing Bundle fails on first read.
 */
package com.zenbelor.core.topic

import android.os.Bundle
import androidx.fragment.app.Fragment

public class TopicSettingsFragmentNavArgs1(fragment: Fragment) : Function0<Bundle> {
    private val fragment: Fragment = fragment

    override fun invoke(): Bundle {
        val arguments: Bundle? = fragment.arguments
        return if (arguments != null) {
            arguments
        } else {
            throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
    }
}
