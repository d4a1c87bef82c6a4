package app.lens;

public final class VisibleState2 extends VisibilityState {
   public final String action;
   public final String description;
   public final String title;
   public final Rectangle windowRect;

   public VisibleState2(String title, String description, String action, Rectangle windowRect) {
      super(null);
      ol5.i(title, "title");
      ol5.i(description, "description");
      ol5.i(action, "action");
      ol5.i(windowRect, "windowRect");
      this.title = title;
      this.description = description;
      this.action = action;
      this.windowRect = windowRect;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof VisibleState2) {
            VisibleState2 state = (VisibleState2)other;
            if (ol5.f(this.title, state.title) && ol5.f(this.description, state.description) && ol5.f(this.action, state.action) && ol5.f(this.windowRect, state.windowRect)) {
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
      String text = this.title;
      int rectHash = 0;
      int titleHash;
      if (text != null) {
         titleHash = text.hashCode();
      } else {
         titleHash = 0;
      }

      text = this.description;
      int descriptionHash;
      if (text != null) {
         descriptionHash = text.hashCode();
      } else {
         descriptionHash = 0;
      }

      text = this.action;
      int actionHash;
      if (text != null) {
         actionHash = text.hashCode();
      } else {
         actionHash = 0;
      }

      Rectangle rect = this.windowRect;
      if (rect != null) {
         rectHash = rect.hashCode();
      }

      return (((titleHash * 31 + descriptionHash) * 31 + actionHash) * 31) + rectHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Visible(title=");
      builder.append(this.title);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", action=");
      builder.append(this.action);
      builder.append(", windowRect=");
      builder.append(this.windowRect);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public Object a(Object value) {
      Rectangle rect = (Rectangle)value;
      ol5.i(rect, "rect");
      String title = this.title;
      String description = this.description;
      String action = this.action;
      ol5.i(title, "title");
      ol5.i(description, "description");
      ol5.i(action, "action");
      ol5.i(rect, "windowRect");
      return new VisibleState2(title, description, action, rect);
   }
}
