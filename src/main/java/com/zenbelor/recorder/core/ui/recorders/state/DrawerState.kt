/*
 * Parcelable drawer flags for being open, a pending close and a pending back event, all false by
 * default.
 */
package com.zenbelor.recorder.core.ui.recorders.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DrawerState(
        val isCurrentlyOpen: Boolean = false,
        val closeDrawer: Boolean = false,
        val sendBackEvent: Boolean = false
) : Parcelable
