package app.lens;

/**
 * Builder of {@link StoreMessage}.
 */
public final class ConfigBuilder4 extends AbstractMessageBuilder2<StoreMessage, ConfigBuilder4> {

  public ConfigBuilder4() {
    super(StoreMessage.getDefaultInstance());
  }
}
