package app.lens;

public final class ConfigBuilder extends KEventBuilderExternal<LensViewEvent, ConfigBuilder> {
    public ConfigBuilder() {
        super(LensViewEvent.getDefaultInstance());
    }
}
