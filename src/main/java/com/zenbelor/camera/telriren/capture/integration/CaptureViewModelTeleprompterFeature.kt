package com.zenbelor.camera.telriren.capture.integration

import androidx.fragment.app.Fragment

/** Hands the teleprompter fragment to the view model's fragment flow. */
internal suspend fun CaptureViewModel.emitTeleprompterFragment(fragment: Fragment) =
    CaptureViewModel.teleprompterFragments(this).emit(fragment)
