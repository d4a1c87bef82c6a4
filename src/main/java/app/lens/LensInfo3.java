package app.lens;

public final class LensInfo3 extends LensInfoBase {
   public final LensId lensId;
   public final String resourceType;
   public final long memory;
   public final long size;
   public final long lastUpdatedTimestamp;
   public final Rectangle parentViewInsets;

   public LensInfo3(LensId lensId, String resourceType, long memory, long size, long lastUpdatedTimestamp, Rectangle parentViewInsets) {
      super(null);
      Preconditions6.checkNotNull(lensId, "lensId");
      Preconditions6.checkNotNull(resourceType, "resourceType");
      Preconditions6.checkNotNull(parentViewInsets, "parentViewInsets");
      this.lensId = lensId;
      this.resourceType = resourceType;
      this.memory = memory;
      this.size = size;
      this.lastUpdatedTimestamp = lastUpdatedTimestamp;
      this.parentViewInsets = parentViewInsets;
   }

   @Override
   public Rectangle getParentViewInsets() {
      return this.parentViewInsets;
   }

   @Override
   public Object withParentViewInsets(Object value) {
      Rectangle insets = (Rectangle) value;
      Preconditions6.checkNotNull(insets, "value");
      LensInfo3 info;
      if (!Preconditions6.areEqual(this.parentViewInsets, insets)) {
         LensId lensId = this.lensId;
         String resourceType = this.resourceType;
         long memory = this.memory;
         long size = this.size;
         long lastUpdatedTimestamp = this.lastUpdatedTimestamp;
         Preconditions6.checkNotNull(lensId, "lensId");
         Preconditions6.checkNotNull(resourceType, "resourceType");
         Preconditions6.checkNotNull(insets, "parentViewInsets");
         info = new LensInfo3(lensId, resourceType, memory, size, lastUpdatedTimestamp, insets);
      } else {
         info = this;
      }

      return info;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LensInfo3) {
            LensInfo3 info = (LensInfo3) other;
            if (Preconditions6.areEqual(this.lensId, info.lensId) && Preconditions6.areEqual(this.resourceType, info.resourceType) && this.memory == info.memory && this.size == info.size && this.lastUpdatedTimestamp == info.lastUpdatedTimestamp && Preconditions6.areEqual(this.parentViewInsets, info.parentViewInsets)) {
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
      LensId lensId = this.lensId;
      int lensIdHash;
      if (lensId != null) {
         lensIdHash = lensId.hashCode();
      } else {
         lensIdHash = 0;
      }

      String resourceType = this.resourceType;
      int resourceTypeHash;
      if (resourceType != null) {
         resourceTypeHash = resourceType.hashCode();
      } else {
         resourceTypeHash = 0;
      }

      long memory = this.memory;
      long size = this.size;
      long lastUpdatedTimestamp = this.lastUpdatedTimestamp;
      Rectangle insets = this.parentViewInsets;
      int insetsHash = 0;
      if (insets != null) {
         insetsHash = insets.hashCode();
      }

      return ((((lensIdHash * 31 + resourceTypeHash) * 31 + (int) (memory ^ memory >>> 32)) * 31 + (int) (size ^ size >>> 32)) * 31 + (int) (lastUpdatedTimestamp ^ lastUpdatedTimestamp >>> 32)) * 31 + insetsHash;
   }

   @Override
   public String toString() {
      return "LensInfo(lensId=" + this.lensId + ", resourceType=" + this.resourceType + ", memory=" + this.memory + ", size=" + this.size + ", lastUpdatedTimestamp=" + this.lastUpdatedTimestamp + ", parentViewInsets=" + this.parentViewInsets + ")";
   }
}
