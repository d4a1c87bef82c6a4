/*
 * Builder for DefaultListMessage, seeded with that message's default instance.
 */
package app.lens;

public final class DefaultListBuilder extends AbstractMessageBuilder2<DefaultListMessage, DefaultListBuilder> {
  public DefaultListBuilder() {
    super(DefaultListMessage.getDefaultInstance());
  }


}
