/*
 * Routes every click to viewModel.onControlClicked, ignoring the clicked view.
 */
package com.britebex.app.zenbelor.qr

import android.view.View

class ControlClickListener(private val activity: QrScanActivity) : View.OnClickListener {

    override fun onClick(view: View?) = activity.viewModel.onControlClicked()
}
