/*
 * Has the activity apply each incoming g0 through applyInsets, then returns the value of its
 * consumedInsets() in place of that g0.
 */
package com.britebex.app.zenbelor.qr

import android.view.View
import d.h.p.g0
import d.h.p.q_2

class InsetsListener(private val activity: QrScanActivity) : q_2 {

    override fun a(view: View?, g: g0): g0 =
        activity.run {
            applyInsets(g)
            consumedInsets()
        }
}
