package app.lens;

public abstract class ConfigSelectorKeys {
  public static final NamedKey<ConfigSelectorKeys> CONFIG_SELECTOR_KEY =
      new NamedKey<>("io.grpc.config-selector");
}
