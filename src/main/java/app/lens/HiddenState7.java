/*
 * Hidden lens state with no fields: the constructor ignores allowAnimation, so every instance
 * equals every other and all share hash 1.
 */
package app.lens;

public final class HiddenState7 extends LensStateBase {

   public HiddenState7(boolean allowAnimation) {
      super(null);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         return other instanceof HiddenState7;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 1;
   }

   @Override
   public String toString() {
      return "Hidden(allowAnimation=" + true + ")";
   }
}
