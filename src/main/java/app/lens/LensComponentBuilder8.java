/*
 * Builder that collects five dependencies and turns them into a LensFeatureProvider. Only module
 * has a setter here; the other four are public fields set directly. build rejects any field that
 * is still null with an IllegalStateException naming its type.
 */
package app.lens;

public final class LensComponentBuilder8 extends ViewStubHolder {
    public EmptyMarker8 module;
    public Marker28 appModule;
    public Observable2<LensesUpdate> lensesProvider;
    public Observable2<Boolean> isEnabledProvider;
    public ComponentModule componentModule;

    @Override
    public Object setModule(Object obj) {
        EmptyMarker8 newModule = (EmptyMarker8) obj;
        // Throws on a null module.
        newModule.getClass();
        this.module = newModule;
        // Returns the builder itself so that calls can be chained.
        return this;
    }

    @Override
    public Object build() {
        Preconditions7.requireSet(this.module, EmptyMarker8.class);
        Preconditions7.requireSet(this.appModule, Marker28.class);
        Preconditions7.requireSet(this.lensesProvider, Observable2.class);
        Preconditions7.requireSet(this.isEnabledProvider, Observable2.class);
        Preconditions7.requireSet(this.componentModule, ComponentModule.class);
        return new LensFeatureProvider(this.module, this.appModule, this.lensesProvider, this.isEnabledProvider, this.componentModule);
    }
}
