/*
 * Parcelable loading status: nullable progress and whether to show it in a dialog.
 */
package com.zenbelor.recorder.core.ui.review.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoadingState(val progress: Float?, val showInDialog: Boolean) : Parcelable
