/*
 * Sends any click to viewModel.onActionClicked, the same handler that PrimaryClickListener calls.
 */
package com.britebex.app.zenbelor.qr

import android.view.View

class SecondaryClickListener(private val activity: QrScanActivity) : View.OnClickListener {

    override fun onClick(view: View?) = activity.viewModel.onActionClicked()
}
