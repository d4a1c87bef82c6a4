package app.lens;

import java.util.List;

public final class IdleState14 extends LensSession2 {
   public final LensId lensId;
   public final List<ImageKey> images;
   public final OriginType selected;

   public IdleState14(LensId lensId, OriginType selected, List<ImageKey> images) {
      super(null);
      Preconditions6.checkNotNullParameter(lensId, "lensId");
      Preconditions6.checkNotNullParameter(selected, "selected");
      Preconditions6.checkNotNullParameter(images, "images");
      this.lensId = lensId;
      this.selected = selected;
      this.images = images;
   }

   @Override
   public boolean equals(Object object) {
      boolean flag = true;
      if(this != object) {
         if(object instanceof IdleState14) {
            label141: {
               IdleState14 o2 = (IdleState14)object;
               label140: {
                  if(Preconditions6.areEqual(this.lensId, o2.lensId) && Preconditions6.areEqual(this.selected, o2.selected) && Preconditions6.areEqual(this.images, o2.images)) {
                     break label140;
                  }

                  flag = false;
                  break label141;
               }
            }
         } else {
            flag = false;
         }
      }

      return flag;
   }

   @Override
   public List<ImageKey> getItems() {
      return this.images;
   }

   @Override
   public LensId getConfiguration() {
      return this.lensId;
   }

   @Override
   public OriginType getState() {
      return this.selected;
   }

   @Override
   public int hashCode() {
      LensId id = this.lensId;
      int i = 0;
      int i1 = id != null ? id.hashCode() : 0;
      OriginType origin = this.selected;
      int i2 = (i1 * 0x1F + (origin != null ? origin.hashCode() : 0)) * 0x1F;
      List<ImageKey> list0 = this.images;
      if(list0 != null) {
         i = list0.hashCode();
      }

      return i + i2;
   }

   @Override
   public String toString() {
      return "Idle(lensId=" + this.lensId + ", selected=" + this.selected + ", images=" + this.images + ")";
   }
}
