package app.lens;

public interface TypedConsumer extends ValueCallback<ThemeConfiguration> {
}
