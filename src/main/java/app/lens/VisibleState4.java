package app.lens;

public final class VisibleState4 extends AbstractViewState {
   public final Rectangle windowRectangle;

   public VisibleState4(Rectangle windowRectangle) {
      super(null);
      Preconditions6.checkNotNullParameter(windowRectangle, "windowRectangle");
      this.windowRectangle = windowRectangle;
   }

   @Override
   public Object withRectangle(Object input) {
      Rectangle rectangle = (Rectangle) input;
      Preconditions6.checkNotNullParameter(rectangle, "rectangle");
      Preconditions6.checkNotNullParameter(rectangle, "windowRectangle");
      return new VisibleState4(rectangle);
   }

   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof VisibleState4) {
            VisibleState4 state = (VisibleState4)other;
            if(Preconditions6.areEqual(this.windowRectangle, state.windowRectangle)) {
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
      Rectangle rectangle = this.windowRectangle;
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
      builder.append("Visible(windowRectangle=");
      builder.append(this.windowRectangle);
      builder.append(")");
      return builder.toString();
   }
}
