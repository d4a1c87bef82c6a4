/*
 * Lets any View announce the flip string resource through announceResDelayed with a 750 delay.
 */
package com.zenbelor.recorder.core.ui.recorders

import android.view.View
import app.res.StringRes
import com.zenbelor.recorder.core.extension.announceResDelayed

internal fun View.announceFlipDelayed() {
    announceResDelayed(StringRes.flipAnnouncement, 750L)
}
