/*
 * Immutable visible carousel state: the items, the selected position, four behavior flags and the
 * window rectangle. It follows Kotlin data-class conventions: a copy helper and a defaults
 * constructor both driven by bit flags, field-wise equals and hashCode, and a Visible(...) string.
 * updateWindowRect uses the copy helper to change only the rectangle. Selection helpers locate the
 * first OriginalLensOption in the items.
 */
package app.lens;

import java.util.List;

public final class VisibleState3 extends CarouselState {

   public final boolean closeable;

   public final List<CarouselItem> items;

   public final int selectedItemPosition;

   public final boolean allowScrolling;

   public final boolean allowSelecting;

   public final boolean allowPlaceholders;

   public final boolean itemsHaveFlipped;

   public final Rectangle windowRect;

   /**
    * Each set bit keeps the existing field and ignores the argument. Bits 1, 2, 4, 8, 16, 32, 64
    * and 128 map in order to closeable, items, selectedItemPosition, allowScrolling,
    * allowSelecting, allowPlaceholders, itemsHaveFlipped and windowRect. marker is unused.
    */
   public static VisibleState3 copy$default(VisibleState3 visibleState3, boolean closeable, List items, int selectedItemPosition, boolean allowScrolling, boolean allowSelecting, boolean allowPlaceholders, boolean itemsHaveFlipped, Rectangle windowRect, int flags, Object marker) {
      boolean newCloseable = (flags & 1) != 0 ? visibleState3.closeable : closeable;
      List newItems;
      if ((flags & 2) != 0) {
         newItems = visibleState3.items;
      } else {
         newItems = items;
      }
      int newSelectedItemPosition = (flags & 4) != 0 ? visibleState3.selectedItemPosition : selectedItemPosition;
      boolean newAllowScrolling = (flags & 8) != 0 ? visibleState3.allowScrolling : allowScrolling;
      boolean newAllowSelecting = (flags & 16) != 0 ? visibleState3.allowSelecting : allowSelecting;
      boolean newAllowPlaceholders = (flags & 32) != 0 ? visibleState3.allowPlaceholders : allowPlaceholders;
      boolean newItemsHaveFlipped = (flags & 64) != 0 ? visibleState3.itemsHaveFlipped : itemsHaveFlipped;
      Rectangle newWindowRect;
      if ((flags & 128) != 0) {
         newWindowRect = visibleState3.windowRect;
      } else {
         newWindowRect = windowRect;
      }
      // Null-checks the source state; a null state would already have failed in the field reads
      // above.
      visibleState3.getClass();
      Preconditions6.checkParameterNotNull(newItems, "items");
      Preconditions6.checkParameterNotNull(newWindowRect, "windowRect");
      return new VisibleState3(newCloseable, newItems, newSelectedItemPosition, newAllowScrolling, newAllowSelecting, newAllowPlaceholders, newItemsHaveFlipped, newWindowRect);
   }

   @Override
   public Object updateWindowRect(Object value) {
      Rectangle rect = (Rectangle) value;
      Preconditions6.checkParameterNotNull(rect, "value");
      // Flags 127 set every bit except 128, so only windowRect takes the new value. An equal
      // rectangle returns this instance itself rather than a copy.
      return !Preconditions6.areEqual(this.windowRect, rect) ? copy$default(this, false, null, 0, false, false, false, false, rect, 127, null) : this;
   }

   public VisibleState3(boolean closeable, List<? extends CarouselItem> items, int selectedItemPosition, boolean allowScrolling, boolean allowSelecting, boolean allowPlaceholders, boolean itemsHaveFlipped, Rectangle windowRect) {
      super(null);
      Preconditions6.checkParameterNotNull(items, "items");
      Preconditions6.checkParameterNotNull(windowRect, "windowRect");
      this.closeable = closeable;
      this.items = (List<CarouselItem>) items;
      this.selectedItemPosition = selectedItemPosition;
      this.allowScrolling = allowScrolling;
      this.allowSelecting = allowSelecting;
      this.allowPlaceholders = allowPlaceholders;
      this.itemsHaveFlipped = itemsHaveFlipped;
      this.windowRect = windowRect;
   }

   /**
    * Each set bit picks a default: closeable, allowScrolling, allowSelecting and allowPlaceholders
    * become true, selectedItemPosition 0, itemsHaveFlipped false and windowRect Rectangle.EMPTY.
    * Bit 2 is ignored, so items always come from the argument, and marker is unused.
    */
   public VisibleState3(boolean closeable, List items, int selectedItemPosition, boolean allowScrolling, boolean allowSelecting, boolean allowPlaceholders, boolean itemsHaveFlipped, Rectangle windowRect, int flags, ViewBuilderMarker marker) {
      this((flags & 1) != 0 ? true : closeable, items, (flags & 4) != 0 ? 0 : selectedItemPosition,
              (flags & 8) != 0 ? true : allowScrolling, (flags & 16) != 0 ? true : allowSelecting,
              (flags & 32) != 0 ? true : allowPlaceholders, (flags & 64) != 0 ? false : itemsHaveFlipped,
              (flags & 128) != 0 ? Rectangle.EMPTY : windowRect);
   }

   /**
    * Returns the index of the first OriginalLensOption, or -1 for an empty list or one without
    * such an item.
    */
   public int findFirstSelectableIndex() {
      int index = 0;
      for (CarouselItem item : this.items) {
         if (item instanceof OriginalLensOption) {
            return index;
         }
         index++;
      }
      index = -1;
      return index;
   }

   /**
    * Example: with items [x, OriginalLensOption, y] and selectedItemPosition 1 it is true. It is
    * also true when no OriginalLensOption exists and the position is -1.
    */
   public boolean hasSelectableSelection() {
      return this.selectedItemPosition == this.findFirstSelectableIndex();
   }

   @Override
   public boolean equals(Object other) {
      // Identity short-circuits to true; otherwise every field must match, with the list and
      // rectangle compared by value.
      if ((this != other)) {
         if ((other instanceof VisibleState3)) {
            VisibleState3 state = (VisibleState3)other;
            if ((this.closeable == state.closeable) && Preconditions6.areEqual(this.items, state.items) && (this.selectedItemPosition == state.selectedItemPosition) && (this.allowScrolling == state.allowScrolling) && (this.allowSelecting == state.allowSelecting) && (this.allowPlaceholders == state.allowPlaceholders) && (this.itemsHaveFlipped == state.itemsHaveFlipped) && Preconditions6.areEqual(this.windowRect, state.windowRect)) {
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
      int closeable = this.closeable ? 1 : 0;
      // The ternaries leave 0 or 1 unchanged, so each boolean contributes 1 when true and 0 when
      // false.
      int result = (closeable != 0 ? 1 : closeable) * 31;
      List<CarouselItem> items = this.items;
      // Fields are folded in the same order that equals compares them, each step multiplying by
      // 31, so equal states produce equal hashes.
      result = ((result + (items != null ? items.hashCode() : 0)) * 31 + this.selectedItemPosition) * 31;
      int allowScrolling = this.allowScrolling ? 1 : 0;
      result = (result + (allowScrolling != 0 ? 1 : allowScrolling)) * 31;
      int allowSelecting = this.allowSelecting ? 1 : 0;
      result = (result + (allowSelecting != 0 ? 1 : allowSelecting)) * 31;
      int allowPlaceholders = this.allowPlaceholders ? 1 : 0;
      result = (result + (allowPlaceholders != 0 ? 1 : allowPlaceholders)) * 31;
      int itemsHaveFlipped = this.itemsHaveFlipped ? 1 : 0;
      result = (result + (itemsHaveFlipped == 0 ? itemsHaveFlipped : 1)) * 31;
      Rectangle windowRect = this.windowRect;
      return result + (windowRect != null ? windowRect.hashCode() : 0);
   }

   @Override
   public String toString() {
      // The output is labeled Visible(...) and lists every field in declaration order.
      StringBuilder builder = new StringBuilder();
      builder.append("Visible(closeable=");
      builder.append(this.closeable);
      builder.append(", items=");
      builder.append(this.items);
      builder.append(", selectedItemPosition=");
      builder.append(this.selectedItemPosition);
      builder.append(", allowScrolling=");
      builder.append(this.allowScrolling);
      builder.append(", allowSelecting=");
      builder.append(this.allowSelecting);
      builder.append(", allowPlaceholders=");
      builder.append(this.allowPlaceholders);
      builder.append(", itemsHaveFlipped=");
      builder.append(this.itemsHaveFlipped);
      builder.append(", windowRect=");
      builder.append(this.windowRect);
      builder.append(")");
      return builder.toString();
   }
}
