/*
 * Passes lens hint updates from the camera kit to a ViewCallback: a_3 models trigger onEvent with
 * hint text and model.a(), and b_2 models trigger onComplete.
 */
package com.zenbelor.recorder.lens.snapchat

import android.content.Context
import com.zenbelor.recorder.core.view.ViewCallback
import com.belrorix.camerakit.lenses.c_2

internal class LensHintUpdater(
    private val lensHintVisibilityListener: ViewCallback,
    private val setCustomHint: ((Context?) -> String?),
    private val context: Context?
) : c_2 {

    override fun accept(model: c_2.a_2) {
        when (model) {
            is c_2.a_2.a_3 -> {
                // A non-null custom hint replaces the model's own text. null falls back to
                // model.b().
                val text = setCustomHint(context) ?: model.b()
                lensHintVisibilityListener.onEvent(text, model.a())
            }
            is c_2.a_2.b_2 -> lensHintVisibilityListener.onComplete()
        }
    }
}
