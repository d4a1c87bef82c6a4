package app.lens;

public final class ComponentBuilder9 implements Supplier {

    public LensSource3 resourceResolver;
    public LensMarker clock;
    public Tag2 config;
    public Boolean enabled;

    @Override
    public final Object get() {
        Preconditions7.requireSet(this.resourceResolver, LensSource3.class);
        Preconditions7.requireSet(this.clock, LensMarker.class);
        Preconditions7.requireSet(this.enabled, Boolean.class);
        Preconditions7.requireSet(this.config, Tag2.class);
        return new AssetsComponent(this.config, this.resourceResolver, this.clock, this.enabled);
    }
}
