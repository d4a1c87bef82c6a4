package com.zenbelor.core.dialog

import android.widget.Button
import com.zenbelor.core.ResourceIdsMain

// Enables the button only while the entered value is not blank.
internal class SubscriptionButtonEnabler(private val fragment: SubscriptionDialogFragment) : (String?) -> Unit {
    override fun invoke(url: String?) {
        (fragment.view?.findViewById<Button>(ResourceIdsMain.submitButton) as Button).isEnabled = !url.isNullOrBlank()
    }
}
