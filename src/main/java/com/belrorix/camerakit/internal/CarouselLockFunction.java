/*
 * Backs the reference to DefaultCarouselItemView.setLocked. It inflates the locked overlay stub
 * the first time the view is locked, then shows or hides that overlay.
 */
package com.belrorix.camerakit.internal;

import android.view.View;
import android.view.ViewStub;

import com.belrorix.lenses.camera.carousel.DefaultCarouselItemView;

import app.lens.ParamFunction;
import app.lens.UnitValue;

public final class CarouselLockFunction extends FunctionReferenceBase implements ParamFunction {

    @Override 
    public Object invoke(final Object o) {
        // A null argument would fail here while unboxing.
        final boolean booleanValue = (boolean)o;
        final DefaultCarouselItemView defaultCarouselItemView = (DefaultCarouselItemView) this.receiver;
        // Inflation happens only on the first lock. Unlocking never inflates, and an existing
        // lockedView is reused.
        if (defaultCarouselItemView.lockedView == null && booleanValue) {
            final ViewStub lockedStub = defaultCarouselItemView.lockedStub;
            View inflate;
            if (lockedStub != null) {
                inflate = lockedStub.inflate();
            } else {
                // With no stub, lockedView stays null, so a later lock call tries again and the
                // visibility step below is skipped.
                inflate = null;
            }
            defaultCarouselItemView.lockedView = inflate;
        }
        final View lockedView = defaultCarouselItemView.lockedView;
        if (lockedView != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so an unlocked overlay takes up no layout
            // space.
            lockedView.setVisibility((int)(booleanValue ? 0 : 8));
        }
        return UnitValue.INSTANCE;
    }

    public CarouselLockFunction(final DefaultCarouselItemView defaultCarouselItemView) {
        super(1, defaultCarouselItemView, DefaultCarouselItemView.class, "setLocked", "setLocked(Z)V", 0);
    }
}
