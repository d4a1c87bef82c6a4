/*
 * View event carrying whether the keyboard is open, with equality, hashing and toString based on
 * that one flag.
 */
package app.lens;

public final class UpdateKeyboardState extends ViewEvent {
   public final boolean keyboardOpen;

   public UpdateKeyboardState(boolean keyboardOpen) {
      super(null);
      this.keyboardOpen = keyboardOpen;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference is equal at once. Otherwise only another UpdateKeyboardState with the
      // same flag is equal, and null never is.
      if (this != other) {
         if (other instanceof UpdateKeyboardState) {
            UpdateKeyboardState state = (UpdateKeyboardState) other;
            if (this.keyboardOpen == state.keyboardOpen) {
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
      // The hash is 1 when open and 0 when closed, which stays consistent with equals because the
      // flag is the only compared field.
      int value = this.keyboardOpen ? 1 : 0;
      return value != 0 ? 1 : value;
   }

   @Override
   public String toString() {
      return "UpdateKeyboardState(keyboardOpen=" + this.keyboardOpen + ")";
   }
}
