/*
 * Immutable screen setting holding whether dimming is enabled, with equality, hash and text based
 * on that flag alone.
 */
package app.lens;

public final class ScreenSettings extends AbstractHolder2 {
   public final boolean dimmingEnabled;

   public ScreenSettings(boolean dimmingEnabled) {
      super(null);
      this.dimmingEnabled = dimmingEnabled;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ScreenSettings) {
            ScreenSettings it = (ScreenSettings)other;
            return this.dimmingEnabled == it.dimmingEnabled;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // true hashes to 1 and false to 0; the conditional below leaves either value unchanged.
      int value = this.dimmingEnabled ? 1 : 0;
      return value != 0 ? 1 : value;
   }

   @Override
   public String toString() {
      return "Screen(dimmingEnabled=" + this.dimmingEnabled + ")";
   }
}
