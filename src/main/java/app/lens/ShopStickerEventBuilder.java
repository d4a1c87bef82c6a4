/*
 * Builder for ShopStickerEvent messages, starting from its default instance.
 */
package app.lens;

public final class ShopStickerEventBuilder extends AbstractMessageBuilder2<ShopStickerEvent, ShopStickerEventBuilder> {
   public ShopStickerEventBuilder() {
      super(ShopStickerEvent.getDefaultInstance());
   }
}
