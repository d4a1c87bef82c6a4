/*
 * Message builder for BitmojiAvatarEvent, started from its default instance.
 */
package app.lens;

public final class ContentBuilder extends AbstractMessageBuilder2<BitmojiAvatarEvent, ContentBuilder> {

  public ContentBuilder() {
    super(BitmojiAvatarEvent.getDefaultInstance());
  }
}
