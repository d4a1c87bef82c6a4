/*
 * Parcelable holder of three drawer flags: open now, close requested, back event to send; all
 * default false.
 */
package com.zenbelor.recorder.core.ui.review.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DrawerState(
    val isCurrentlyOpen: Boolean = false,
    val closeDrawer: Boolean = false,
    val sendBackEvent: Boolean = false
) : Parcelable
