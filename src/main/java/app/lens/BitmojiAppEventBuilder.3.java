/*
 * Builder for BitmojiAppEvent messages, started from that message type's shared default instance.
 */
package app.lens;

public final class BitmojiAppEventBuilder extends AbstractMessageBuilder<BitmojiAppEvent, BitmojiAppEventBuilder> {
    public BitmojiAppEventBuilder() {
        super(BitmojiAppEvent.getDefaultInstance());
    }
}
