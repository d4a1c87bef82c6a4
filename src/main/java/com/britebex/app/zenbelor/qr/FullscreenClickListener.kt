/*
 * Calls toggleFullscreen on the activity for any click, whichever view was clicked.
 */
package com.britebex.app.zenbelor.qr

import android.view.View

class FullscreenClickListener(private val activity: QrScanActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.toggleFullscreen()
    }
}
