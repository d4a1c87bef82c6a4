package app.lens;

public final class UriResultHolder {
   public final DefaultsHolder uri;
   public final gm1<AbstractSessionBase2> result;

   public UriResultHolder(DefaultsHolder uri, gm1<AbstractSessionBase2> result) {
      ol5.i(uri, "uri");
      ol5.i(result, "result");
      this.uri = uri;
      this.result = result;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UriResultHolder) {
            UriResultHolder holder = (UriResultHolder)other;
            if (ol5.f(this.uri, holder.uri) && ol5.f(this.result, holder.result)) {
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
      DefaultsHolder uri = this.uri;
      int resultHash = 0;
      int hash;
      if (uri != null) {
         hash = uri.hashCode();
      } else {
         hash = 0;
      }

      hash *= 31;
      gm1<AbstractSessionBase2> result = this.result;
      if (result != null) {
         resultHash = result.hashCode();
      }

      return hash + resultHash;
   }

   @Override
   public String toString() {
      return "Holder(uri=" + this.uri + ", result=" + this.result + ")";
   }
}
