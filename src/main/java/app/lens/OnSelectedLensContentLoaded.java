package app.lens;

public final class OnSelectedLensContentLoaded extends AbstractConfigBase {
   public final String lensId;

   public OnSelectedLensContentLoaded(String lensId) {
      super(null);
      ol5.i(lensId, "lensId");
      this.lensId = lensId;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof OnSelectedLensContentLoaded) {
            OnSelectedLensContentLoaded event = (OnSelectedLensContentLoaded)other;
            if (ol5.f(this.lensId, event.lensId)) {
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
      String lensId = this.lensId;
      int hash;
      if (lensId != null) {
         hash = lensId.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OnSelectedLensContentLoaded(lensId=");
      builder.append(this.lensId);
      builder.append(")");
      return builder.toString();
   }
}
