package com.zenbelor.core.util

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * Utility methods for dealing with accessibility settings
 */
object AccessibilityUtils {

    /**
     * @param context A Context instance
     *
     * @return True if TalkBack is enabled on the device
     */
    @JvmStatic
    fun isTalkBackEnabled(context: Context): Boolean {
        val manager = context
            .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        // Only services with spoken feedback are checked. The first id that passes s with
        // "TalkBackService" returns true.
        manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            .forEach {
                if (it.id.s("TalkBackService")) {
                    return true
                }
            }
        return false
    }
}
