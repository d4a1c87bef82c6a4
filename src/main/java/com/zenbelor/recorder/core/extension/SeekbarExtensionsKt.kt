/*
 * Wraps SeekBar's change listener in three lambdas that default to no-ops and never receive the
 * SeekBar. Installing it replaces any listener already set.
 */
package com.zenbelor.recorder.core.extension

import android.widget.SeekBar

fun SeekBar.listenForChanges(
    onProgressChanged: (progres: Int, fromUser: Boolean) -> Unit = { _,_ ->},
    onStartTrackingTouch: () -> Unit = {},
    onStopTrackingTouch: () -> Unit = {}
) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // fromUser is false for changes made from code, which lets callers ignore their own
            // updates.
            onProgressChanged.invoke(progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            onStartTrackingTouch.invoke()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            onStopTrackingTouch.invoke()
        }
    })
}
