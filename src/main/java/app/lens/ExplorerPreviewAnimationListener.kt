/*
 * On each animation frame, copies the animator's Float value into the preview view's progress and
 * invalidates the view so it redraws.
 */
package app.lens

import android.animation.ValueAnimator
import android.content.res.TypedArray
import com.belrorix.lenses.camera.explorer.preview.DefaultExplorerPreviewView

internal class ExplorerPreviewAnimationListener(
    private val view: DefaultExplorerPreviewView,
    array: TypedArray
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.progress = animation.animatedValue as Float
        view.invalidate()
    }

}
