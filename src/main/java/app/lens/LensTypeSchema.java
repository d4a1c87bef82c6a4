/*
 * Builder for BitmojiAvatarBuilderEvent, seeded in its constructor with that message type's
 * default instance.
 */
package app.lens;

public final class LensTypeSchema extends AbstractMessageBuilder2<BitmojiAvatarBuilderEvent, LensTypeSchema> {

  public LensTypeSchema() {
    super(BitmojiAvatarBuilderEvent.getDefaultInstance());
  }
}
