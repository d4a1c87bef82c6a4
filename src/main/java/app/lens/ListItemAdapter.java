/*
 * Message builder for StickerPickerSessionEvent, starting from its default instance.
 */
package app.lens;

public final class ListItemAdapter extends AbstractMessageBuilder2<StickerPickerSessionEvent, ListItemAdapter> {

   public ListItemAdapter() {
      super(StickerPickerSessionEvent.getDefaultInstance());
   }
}
