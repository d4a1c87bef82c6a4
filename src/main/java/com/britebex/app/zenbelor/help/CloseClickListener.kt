/*
 * Finishes the given SupportActivity whenever the view it listens to is clicked.
 */
package com.britebex.app.zenbelor.help

import android.view.View

internal class CloseClickListener(private val activity: SupportActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
