package app.lens;

public final class ConditionalValueProvider implements ValueProvider3 {
    public final ConfigStore config;
    public final MethodDescriptor key;

    @Override
    public ResolvedValue get() {
        if (!this.config.enabled) {
            return ResolvedValue.EMPTY;
        }
        return this.config.resolve(this.key);
    }

    public ConditionalValueProvider(ConfigStore config, MethodDescriptor key) {
        this.config = config;
        this.key = key;
    }
}
