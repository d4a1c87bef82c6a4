/*
 * On every tap inside the modified area, hides the submission dialog by setting the view model's
 * dialog visibility to false.
 */
package com.zenbelor.core.recorder.components.submission

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.zenbelor.core.recorder.SubmissionViewModel

internal suspend fun PointerInputScope.detectDialogBoxTap(viewModel: SubmissionViewModel) {
    detectTapGestures(
        onTap = { viewModel.setDialogVisible(false) }
    )
}
