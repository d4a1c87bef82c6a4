package app.lens;

public final class ForBitmojiAppState extends BaseLensItem {
   public final Rectangle windowRect;

   public ForBitmojiAppState(Rectangle windowRect) {
      super(null);
      Preconditions6.checkNotNullParameter(windowRect, "windowRect");
      this.windowRect = windowRect;
   }

   @Override
   public Object withValue(Object input) {
      Rectangle value = (Rectangle) input;
      Preconditions6.checkNotNullParameter(value, "value");
      ForBitmojiAppState state;
      if(!Preconditions6.areEqual(this.windowRect, value)) {
         Preconditions6.checkNotNullParameter(value, "windowRect");
         state = new ForBitmojiAppState(value);
      } else {
         state = this;
      }

      return state;
   }

   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof ForBitmojiAppState) {
            ForBitmojiAppState state = (ForBitmojiAppState)other;
            if(Preconditions6.areEqual(this.windowRect, state.windowRect)) {
               return true;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public int hashCode() {
      Rectangle rectangle = this.windowRect;
      int hash;
      if(rectangle != null) {
         hash = rectangle.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ForBitmojiApp(windowRect=");
      builder.append(this.windowRect);
      builder.append(")");
      return builder.toString();
   }
}
