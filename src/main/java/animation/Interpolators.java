/*
 * Shared interpolator instances for animations, plus linear interpolation helpers: lerp maps a
 * fraction onto a float range, lerpInt maps it onto an int range, and clampedLerp runs lerp only
 * inside a sub-window of the fraction and holds the end values outside that window.
 */
package animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import easing.EaseInInterpolator;
import easing.EaseInOutInterpolator;
import easing.EaseOutInterpolator;

public class Interpolators {
   public static final TimeInterpolator LINEAR;
   public static final TimeInterpolator EASE_IN_OUT;
   public static final TimeInterpolator EASE_IN;
   public static final TimeInterpolator EASE_OUT;
   public static final TimeInterpolator DECELERATE;

   static {
      LINEAR = new LinearInterpolator();
      EASE_IN_OUT = new EaseInOutInterpolator();
      EASE_IN = new EaseInInterpolator();
      EASE_OUT = new EaseOutInterpolator();
      DECELERATE = new DecelerateInterpolator();
   }

   // Interpolates from start to end while fraction moves from startFraction to endFraction.
   public static float clampedLerp(float start, float end, float startFraction, float endFraction, float fraction) {
      if (fraction < startFraction) {
         return start;
      } else {
         // Inside the window the fraction is first rescaled to 0..1; e.g. start 0, end 100, window
         // 0.2..0.6 and fraction 0.4 give lerp(0, 100, 0.5) = 50.
         return fraction > endFraction ? end : lerp(start, end, (fraction - startFraction) / (endFraction - startFraction));
      }
   }

   public static int lerpInt(int start, int end, float fraction) {
      // Only the offset is rounded, so start 10, end 13 and fraction 0.5 give 10 + round(1.5) =
      // 12.
      return start + Math.round((float)(end - start) * fraction);
   }

   public static float lerp(float start, float end, float fraction) {
      // The fraction is not clamped, so a fraction of 1.5 overshoots end by half the range.
      return start + fraction * (end - start);
   }
}
