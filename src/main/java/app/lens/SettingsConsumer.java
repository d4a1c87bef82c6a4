package app.lens;

public interface SettingsConsumer extends ValueConsumer2<AbstractSettingsBase> {
}
