/*
 * Maps raw device orientation degrees to a four-way Rotation on the fragment's FgrViewModel,
 * writing only when the value changes.
 */
package com.zenbelor.recorder.core.ui

import android.content.Context
import android.view.OrientationEventListener
import com.zenbelor.camera.internals.render.Rotation

class RotationListener(private val fragment: FgrFragment, context: Context) :
    OrientationEventListener(context) {

    override fun onOrientationChanged(orientation: Int) {
        when (orientation) {
            // This covers 0–34, 326–359 and the -1 unknown value reported when the device lies
            // flat, all mapping to NORMAL. Degrees in the gaps 35–55, 125–145, 215–235 and 305–325
            // match no branch and keep the current rotation.
            !in 35..325 -> {
                if (fragment.fgrViewModel.rotation != Rotation.NORMAL) {
                    fragment.fgrViewModel.rotation = Rotation.NORMAL
                }
            }
            in 146..214 -> {
                if (fragment.fgrViewModel.rotation != Rotation.ROTATION_180) {
                    fragment.fgrViewModel.rotation = Rotation.ROTATION_180
                }
            }
            in 56..124 -> {
                // The ranges are mirrored: about 90° maps to ROTATION_270, and 236–304 maps to
                // ROTATION_90.
                if (fragment.fgrViewModel.rotation != Rotation.ROTATION_270) {
                    fragment.fgrViewModel.rotation = Rotation.ROTATION_270
                }
            }
            in 236..304 -> {
                if (fragment.fgrViewModel.rotation != Rotation.ROTATION_90) {
                    fragment.fgrViewModel.rotation = Rotation.ROTATION_90
                }
            }
        }
    }
}
