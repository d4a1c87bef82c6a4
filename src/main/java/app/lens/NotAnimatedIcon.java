package app.lens;

public final class NotAnimatedIcon extends ValueAction {
   public final Integer iconResource;
   public final boolean badged;

   public NotAnimatedIcon(Integer iconResource, boolean badged) {
      super(null, 1, null);
      this.iconResource = iconResource;
      this.badged = badged;
   }

   public NotAnimatedIcon(Integer iconResource, boolean badged, int mask, p84 marker) {
      this((mask & 1) != 0 ? null : iconResource, (mask & 2) != 0 ? false : badged);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof NotAnimatedIcon) {
            NotAnimatedIcon icon = (NotAnimatedIcon)other;
            if (ol5.f(this.iconResource, icon.iconResource) && this.badged == icon.badged) {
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
      Integer icon = this.iconResource;
      int hash;
      if (icon != null) {
         hash = icon.hashCode();
      } else {
         hash = 0;
      }

      hash *= 31;
      int badgedValue = this.badged ? 1 : 0;
      if (badgedValue != 0) {
         badgedValue = 1;
      }

      return hash + badgedValue;
   }

   @Override
   public String toString() {
      return "NotAnimated(iconResource=" + this.iconResource + ", badged=" + this.badged + ")";
   }
}
