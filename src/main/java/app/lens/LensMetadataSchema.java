/*
 * Builder for EncryptedKeyMessage, seeded in its constructor with that message type's default
 * instance.
 */
package app.lens;

public final class LensMetadataSchema extends AbstractMessageBuilder2<EncryptedKeyMessage, LensMetadataSchema> {

  public LensMetadataSchema() {
    super(EncryptedKeyMessage.getDefaultInstance());
  }
}
