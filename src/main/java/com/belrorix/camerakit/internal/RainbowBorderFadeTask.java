/*
 * No-argument task that makes the CTA view fully opaque. When its rainbow flag is on and its
 * border view is a RainbowBorderView, it also replaces the border's animator with a new 600 ms one
 * running from 0 to the view's target value.
 */
package com.belrorix.camerakit.internal;

import android.animation.ValueAnimator;
import android.view.View;

import app.lens.NoArgFunction;
import app.lens.RainbowBorderAnimationListener;
import app.lens.UnitValue;

import com.belrorix.lenses.camera.cta.DefaultCtaView;
import com.belrorix.lenses.camera.cta.RainbowBorderView;

public final class RainbowBorderFadeTask extends Lambda implements NoArgFunction {

   /**
    * Restores full opacity of the CTA view and, if the rainbow border is enabled, restarts its animation.
    */
    public final DefaultCtaView ctaView;

   public RainbowBorderFadeTask(DefaultCtaView ctaView) {
      super(0);
      this.ctaView = ctaView;
   }

   @Override
   public Object invoke() {
      this.ctaView.setAlpha(1.0F);
      DefaultCtaView ctaView = this.ctaView;
      if (ctaView.rainbowEnabled) {
         View border = ctaView.borderView;
         // Any other border type leaves the view without a new animation.
         RainbowBorderView view = border instanceof RainbowBorderView ? (RainbowBorderView) border : null;
         if (view != null) {
            // Cancel a running animation before starting a new one
            ValueAnimator previous = view.borderAnimator;
            if (previous != null) {
               previous.cancel();
            }
            // Each update goes to a RainbowBorderAnimationListener holding this animator and the
            // view.
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, view.targetValue);
            animator.setDuration(600L);
            animator.addUpdateListener(new RainbowBorderAnimationListener(animator, view));
            animator.start();
            // Stored on the view so the next call finds and cancels it.
            view.borderAnimator = animator;
         }
      }
      return UnitValue.INSTANCE;
   }
}
