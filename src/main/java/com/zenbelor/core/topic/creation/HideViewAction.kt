/*
 * A single stateless instance that hides whichever view it receives.
 */
package com.zenbelor.core.topic.creation

import android.view.View
import com.zenbelor.core.extension.hide

internal object HideViewAction : Function1<View, Unit> {
    override fun invoke(view: View) {
        view.hide()
    }
}
