package app.lens;

public final class ShowState extends LensProvider4 {
   public final AbstractHolder2 interfaceControl;
   public final LensId lensId;

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ShowState) {
            ShowState state = (ShowState)other;
            if (!Preconditions6.equal(this.lensId, state.lensId) || !Preconditions6.equal(this.interfaceControl, state.interfaceControl)) {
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
      LensId id = this.lensId;
      int controlHash = 0;
      int result;
      if (id != null) {
         result = id.hashCode();
      } else {
         result = 0;
      }

      result *= 31;
      AbstractHolder2 control = this.interfaceControl;
      if (control != null) {
         controlHash = control.hashCode();
      }

      return result + controlHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Show(lensId=");
      builder.append(this.lensId);
      builder.append(", interfaceControl=");
      builder.append(this.interfaceControl);
      builder.append(")");
      return builder.toString();
   }

   public ShowState(LensId lensId, AbstractHolder2 interfaceControl) {
      super(null);
      Preconditions6.checkNotNull(lensId, "lensId");
      Preconditions6.checkNotNull(interfaceControl, "interfaceControl");
      this.lensId = lensId;
      this.interfaceControl = interfaceControl;
   }

   @Override
   public AbstractHolder2 provideConfig() {
      return this.interfaceControl;
   }

   @Override
   public LensId provideComponent() {
      return this.lensId;
   }
}
