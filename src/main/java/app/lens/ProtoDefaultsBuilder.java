package app.lens;

/**
 * Builder starting from the default {@link RecipientServerMessage}.
 */
public final class ProtoDefaultsBuilder
    extends AbstractMessageBuilder2<RecipientServerMessage, ProtoDefaultsBuilder> {

  public ProtoDefaultsBuilder() {
    super(RecipientServerMessage.getDefaultInstance());
  }
}
