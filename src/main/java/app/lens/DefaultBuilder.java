package app.lens;

public final class DefaultBuilder
        extends AbstractMessageBuilder2<
        BitmojiAppReferral, DefaultBuilder> {

    /**
     * Construct a new {@code DefaultBuilder}.
     */
    public DefaultBuilder(){
        super(BitmojiAppReferral.getDefaultInstance());
    }
}
