package app.lens;

import android.view.MotionEvent;
import android.view.View;

public final class Interactive extends ResultBase2 {
   public final BiFunction<View, MotionEvent, Boolean> touchHandler;
   public final Rectangle windowRect;

   public Interactive(BiFunction<? super View, ? super MotionEvent, Boolean> touchHandler, Rectangle windowRect) {
      super(null);
      Preconditions6.checkNotNull(touchHandler, "touchHandler");
      Preconditions6.checkNotNull(windowRect, "windowRect");
      this.touchHandler = (BiFunction<View, MotionEvent, Boolean>) touchHandler;
      this.windowRect = windowRect;
   }

   @Override
   public Object update(Object value) {
      Rectangle rect = (Rectangle) value;
      Preconditions6.checkNotNull(rect, "value");
      return !Preconditions6.areEqual(this.windowRect, rect) ? copy$default(this, null, rect, 1, null) : this;
   }

   // Copies the instance; bits in mask select which values are taken from source.
   public static Interactive copy$default(Interactive source, BiFunction touchHandler, Rectangle windowRect, int mask, Object marker) {
      if ((mask & 1) != 0) {
         touchHandler = source.touchHandler;
      }

      if ((mask & 2) != 0) {
         windowRect = source.windowRect;
      }

      Preconditions6.checkNotNull(touchHandler, "touchHandler");
      Preconditions6.checkNotNull(windowRect, "windowRect");
      return new Interactive(touchHandler, windowRect);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Interactive) {
            Interactive that = (Interactive) other;
            if (Preconditions6.areEqual(this.touchHandler, that.touchHandler) && Preconditions6.areEqual(this.windowRect, that.windowRect)) {
               return true;
            }
         }
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      BiFunction<View, MotionEvent, Boolean> handler = this.touchHandler;
      int result = (handler != null ? handler.hashCode() : 0) * 31;
      Rectangle rect = this.windowRect;
      return result + (rect != null ? rect.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "Interactive(touchHandler=" + this.touchHandler + ", windowRect=" + this.windowRect + ")";
   }
}
