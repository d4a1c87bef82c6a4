/*
 * Shared dialog button listener that dismisses the dialog whichever button was pressed, since
 * which is ignored.
 */
package com.britebex.app.zenbelor.topic.view

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
