package app.lens;

/**
 * Message builder for BitmojiAppEvent26, started from that type's default instance.
 */
public final class LensFeature3 extends AbstractMessageBuilder2<BitmojiAppEvent26, LensFeature3> {

    public LensFeature3() {
        super(BitmojiAppEvent26.getDefaultInstance());
    }
}
