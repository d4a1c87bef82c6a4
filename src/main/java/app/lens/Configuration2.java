package app.lens;

/**
 * A configuration with an optional resource identifier for the bottom margin of a view.
 */
public final class Configuration2 {
   public final Integer bottomMarginRes;

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Configuration2) {
            Configuration2 configuration = (Configuration2) other;
            if (Preconditions6.equal(this.bottomMarginRes, configuration.bottomMarginRes)) {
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
      Integer bottomMarginRes = this.bottomMarginRes;
      return bottomMarginRes != null ? bottomMarginRes.hashCode() : 0;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Configuration(bottomMarginRes=");
      builder.append(this.bottomMarginRes);
      builder.append(")");
      return builder.toString();
   }

   public Configuration2(Integer bottomMarginRes) {
      this.bottomMarginRes = bottomMarginRes;
   }
}
