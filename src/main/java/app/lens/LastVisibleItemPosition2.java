package app.lens;

public final class LastVisibleItemPosition2 extends AbstractBase4 {
   public final int position;

   public LastVisibleItemPosition2(int position) {
      super(null);
      this.position = position;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof LastVisibleItemPosition2) {
            LastVisibleItemPosition2 that = (LastVisibleItemPosition2)other;
            if(this.position == that.position) {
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
      return this.position;
   }

   @Override
   public String toString() {
      return "LastVisibleItemPosition(position=" + this.position + ")";
   }
}
