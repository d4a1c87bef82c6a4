/*
 * Builder for FriendmojiEvent messages, starting from its default instance.
 */
package app.lens;

public final class FriendmojiEventBuilder extends AbstractMessageBuilder2<FriendmojiEvent, FriendmojiEventBuilder> {
   public FriendmojiEventBuilder() {
      super(FriendmojiEvent.getDefaultInstance());
   }
}
