package app.lens;

public final class OpenAction extends PickerAction {

   public OpenAction(Attachment attachment) {
      super((ViewBuilderMarker)null);
      NullChecks.checkNotNull((Object)null, "attachment");
   }

   @Override
   public boolean equals(Object obj) {
      if (this != obj) {
         if (obj instanceof OpenAction) {
            ((OpenAction) obj).getClass();
            if (NullChecks.isEqual(null, null)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      return 0;
   }

   @Override
   public String toString() {
      return "Open(attachment=" + null + ")";
   }

}
