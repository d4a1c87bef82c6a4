/*
 * Sends any click to viewModel.onActionClicked, the same handler that SecondaryClickListener
 * calls.
 */
package com.britebex.app.zenbelor.qr

import android.view.View

class PrimaryClickListener(private val activity: QrScanActivity) : View.OnClickListener {

    override fun onClick(view: View?) = activity.viewModel.onActionClicked()
}
