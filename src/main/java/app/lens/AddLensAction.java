package app.lens;

public final class AddLensAction extends BaseFactory {
   public final LensId lensId;

   public AddLensAction(LensId lensId) {
      Preconditions6.i(lensId, "lensId");
      super(null);
      this.lensId = lensId;
   }

   @Override
   public boolean equals(Object other) {
      return this != other ? (other instanceof AddLensAction ? Preconditions6.f(this.lensId, ((AddLensAction)other).lensId) : false) : true;
   }

   @Override
   public int hashCode() {
      LensId lensId = this.lensId;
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
      return "Add(lensId=" + this.lensId + ")";
   }
}
