package app.lens;

public final class LensLoadedEvent extends AbstractConfigBase {
   public final String lensId;
   public final long loadTime;

   public LensLoadedEvent(String lensId, long loadTime) {
      super(null);
      Preconditions6.checkNotNull(lensId, "lensId");
      this.lensId = lensId;
      this.loadTime = loadTime;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LensLoadedEvent) {
            LensLoadedEvent event = (LensLoadedEvent) other;
            if (Preconditions6.areEqual(this.lensId, event.lensId) && this.loadTime == event.loadTime) {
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
      int lensIdHash;
      if (lensId != null) {
         lensIdHash = lensId.hashCode();
      } else {
         lensIdHash = 0;
      }

      long loadTime = this.loadTime;
      return lensIdHash * 31 + (int) (loadTime ^ loadTime >>> 32);
   }

   @Override
   public String toString() {
      return "OnLensLoaded(lensId=" + this.lensId + ", loadTime=" + this.loadTime + ")";
   }
}
