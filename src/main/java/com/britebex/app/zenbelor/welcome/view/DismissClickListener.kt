/*
 * Dismisses the dialog whichever button was pressed.
 */
package com.britebex.app.zenbelor.welcome.view

import android.content.DialogInterface

class DismissClickListener : DialogInterface.OnClickListener {
    companion object {
        /**
         * Holds no state, so one shared instance serves every dialog.
         */
        val DISMISS_LISTENER = DismissClickListener()
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
