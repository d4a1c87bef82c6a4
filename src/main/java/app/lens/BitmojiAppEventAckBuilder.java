package app.lens;

public final class BitmojiAppEventAckBuilder extends AbstractMessageBuilder2<
    BitmojiAppEventAck, BitmojiAppEventAckBuilder
    > {

    public BitmojiAppEventAckBuilder() {
        super(BitmojiAppEventAck.getDefaultInstance());
    }
}
