/*
 * Builder for BitmojiAppEventMessage6 messages, starting from that type's default instance.
 */
package app.lens;

public final class BitmojiAppEventMessage6Builder extends AbstractMessageBuilder2<BitmojiAppEventMessage6, BitmojiAppEventMessage6Builder> {
   public BitmojiAppEventMessage6Builder() {
      super(BitmojiAppEventMessage6.getDefaultInstance());
   }
}
