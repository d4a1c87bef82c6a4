package app.lens;

public final class LensSuccess extends AbstractSessionBase2 {
   public final Lens2 lens;
   public final FileSource uri;

   public LensSuccess(Lens2 lens, FileSource uri) {
      super(null);
      Preconditions6.checkNotNull(lens, "lens");
      Preconditions6.checkNotNull(uri, "uri");
      this.lens = lens;
      this.uri = uri;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LensSuccess) {
            LensSuccess success = (LensSuccess)other;
            if (!Preconditions6.equal(this.lens, success.lens) || !Preconditions6.equal(this.uri, success.uri)) {
               return false;
            }
            return true;
         }

         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      Lens2 currentLens = this.lens;
      int uriHash = 0;
      int result;
      if (currentLens != null) {
         result = currentLens.hashCode();
      } else {
         result = 0;
      }

      result *= 31;
      FileSource currentUri = this.uri;
      if (currentUri != null) {
         uriHash = currentUri.hashCode();
      }

      return result + uriHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Success(lens=");
      builder.append(this.lens);
      builder.append(", uri=");
      builder.append(this.uri);
      builder.append(")");
      return builder.toString();
   }
}
