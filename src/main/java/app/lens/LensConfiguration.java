package app.lens;

public final class LensConfiguration {
   public final CtaTextProvider ctaTextProvider;

   public LensConfiguration(CtaTextProvider lensAttachmentCtaTextProvider) {
      Preconditions6.checkNotNullParameter(lensAttachmentCtaTextProvider, "lensAttachmentCtaTextProvider");
      this.ctaTextProvider = lensAttachmentCtaTextProvider;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LensConfiguration) {
            LensConfiguration that = (LensConfiguration)other;
            if (Preconditions6.equal(this.ctaTextProvider, that.ctaTextProvider)) {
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
      CtaTextProvider provider = this.ctaTextProvider;
      int result;
      if (provider != null) {
         result = provider.hashCode();
      } else {
         result = 0;
      }

      return result;
   }

   @Override
   public String toString() {
      return "Configuration(lensAttachmentCtaTextProvider=" + this.ctaTextProvider + ")";
   }
}
