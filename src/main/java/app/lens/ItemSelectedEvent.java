/*
 * Event value that carries a selected lens item. Equality and hashing depend only on that item.
 */
package app.lens;

public final class ItemSelectedEvent extends BaseHolder8 {

   public final LensItemModel item;

   public ItemSelectedEvent(LensItemModel item) {
      super(null);
      Preconditions6.checkNotNull(item, "item");
      this.item = item;
   }

   @Override
   public boolean equals(Object other) {
      // Identity returns true at once. Otherwise another ItemSelectedEvent is equal when areEqual
      // accepts both items, and any other type is unequal.
      if(this != other) {
         if(other instanceof ItemSelectedEvent) {
            ItemSelectedEvent event = (ItemSelectedEvent)other;
            if(Preconditions6.areEqual(this.item, event.item)) {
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
      LensItemModel item = this.item;
      // Consistent with equals: events whose items are equal share a hash.
      return item != null ? item.hashCode() : 0;
   }

   @Override
   public String toString() {
      return "ItemSelected(item=" + this.item + ")";
   }
}
