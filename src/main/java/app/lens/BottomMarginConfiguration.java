package app.lens;

public final class BottomMarginConfiguration {
   public final Integer bottomMarginRes;

   public BottomMarginConfiguration(Integer bottomMarginRes) {
      this.bottomMarginRes = bottomMarginRes;
   }

   @Override
   public boolean equals(Object other) {
      return this != other ? (other instanceof BottomMarginConfiguration ? Preconditions6.f(this.bottomMarginRes, ((BottomMarginConfiguration)other).bottomMarginRes) : false) : true;
   }

   @Override
   public int hashCode() {
      Integer bottomMarginRes = this.bottomMarginRes;
      int hash;
      if (bottomMarginRes != null) {
         hash = bottomMarginRes.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public String toString() {
      return "Configuration(bottomMarginRes=" + this.bottomMarginRes + ")";
   }
}
