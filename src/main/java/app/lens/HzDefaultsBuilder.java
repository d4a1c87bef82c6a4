package app.lens;

/**
 * Builder starting from the default {@link DecoderAvailability}.
 */
public final class HzDefaultsBuilder
    extends AbstractMessageBuilder2<DecoderAvailability, HzDefaultsBuilder> {

    public HzDefaultsBuilder() {
        super(DecoderAvailability.getDefaultInstance());
    }
}
