package app.lens;

/**
 * Builder of {@link BitmojiAppEvent17}.
 */
public final class FeatureBuilder3 extends AbstractMessageBuilder2<BitmojiAppEvent17, FeatureBuilder3> {

  public FeatureBuilder3() {
    super(BitmojiAppEvent17.getDefaultInstance());
  }
}
