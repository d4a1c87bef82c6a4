package app.lens;

/**
 * Builder starting from the default {@link BitmojiAppEvent4}.
 */
public final class ContentDefaultsBuilder
    extends AbstractMessageBuilder2<BitmojiAppEvent4, ContentDefaultsBuilder> {

  public ContentDefaultsBuilder() {
    super(BitmojiAppEvent4.getDefaultInstance());
  }
}
