package app.lens;

public final class WithFaces extends NullParentBase {
   public final Observable2<UnitValue> loadNextPageSignal;
   public final int mediasPerPage;

   public WithFaces(int mediasPerPage, Observable2<UnitValue> loadNextPageSignal) {
      super(null);
      Preconditions6.checkNotNullParameter(loadNextPageSignal, "loadNextPageSignal");
      this.mediasPerPage = mediasPerPage;
      this.loadNextPageSignal = loadNextPageSignal;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof WithFaces) {
            WithFaces that = (WithFaces)other;
            if (this.mediasPerPage == that.mediasPerPage && Preconditions6.equal(this.loadNextPageSignal, that.loadNextPageSignal)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      int result = this.mediasPerPage * 31;
      Observable2<UnitValue> signal = this.loadNextPageSignal;
      return result + (signal != null ? signal.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "WithFaces(mediasPerPage=" + this.mediasPerPage + ", loadNextPageSignal=" + this.loadNextPageSignal + ")";
   }

   @Override
   public Observable2<UnitValue> getLoadNextPageSignal() {
      return this.loadNextPageSignal;
   }
}
