/*
 * Builder for an image picker module. setComponent stores the lifecycle component, while lensCore
 * and repository are assigned directly. build checks that all three are set before constructing
 * the module.
 */
package app.lens;

public final class LensComponentBuilder10 extends ViewStubPresenter {
    public Lifecycle2 component;
    public Marker33 repository;
    public Observable2<Repository> lensCore;

    @Override
    public Object setComponent(Object handler) {
        Lifecycle2 component = (Lifecycle2) handler;
        // This call fails fast on a null component.
        component.getClass();
        this.component = component;
        return this;
    }

    @Override
    public Object build() {
        BuilderChecks.requireSet(this.component, Lifecycle2.class);
        BuilderChecks.requireSet(this.lensCore, Observable2.class);
        BuilderChecks.requireSet(this.repository, Marker33.class);
        return new ImagePickerModule(this.component, this.lensCore, this.repository);
    }
}
