package app.lens;

/**
 * Message builder for BitmojiAppEvent9, started from that type's default instance.
 */
public final class ExplorerFeature extends AbstractMessageBuilder2<BitmojiAppEvent9, ExplorerFeature> {

    public ExplorerFeature() {
        super(BitmojiAppEvent9.getDefaultInstance());
    }
}
