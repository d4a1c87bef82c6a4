package app.lens;

public final class ConstantProvider implements ResultSource {
    public final HedgingPolicy value;

    public ConstantProvider(ResourceHolder owner, HedgingPolicy value) {
        this.value = value;
    }

    @Override
    public HedgingPolicy get() {
        return this.value;
    }
}
