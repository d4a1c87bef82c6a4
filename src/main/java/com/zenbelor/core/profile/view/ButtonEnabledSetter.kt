/*
 * Sets the wrapped button's enabled flag to whatever Boolean it receives.
 */
package com.zenbelor.core.profile.view

import android.widget.Button

private class ButtonEnabledSetter(private val button: Button) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        button.isEnabled = enabled
    }
}
