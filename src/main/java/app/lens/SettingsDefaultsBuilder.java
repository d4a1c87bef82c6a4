package app.lens;

public final class SettingsDefaultsBuilder extends AbstractMessageBuilder2<Settings, SettingsDefaultsBuilder> {
  public SettingsDefaultsBuilder() {
    super(Settings.getDefaultInstance());
  }
}
