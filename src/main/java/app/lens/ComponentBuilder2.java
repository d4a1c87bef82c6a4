package app.lens;

public final class ComponentBuilder2 extends LensButtonTooltipBuilder {
    public Component component;
    public Observable<ItemConsumer> eventsProvider;
    public Observable<Rectangle> configProvider;

    @Override
    public Object setComponent(Object value) {
        Component component = (Component) value;
        // null check
        component.getClass();
        this.component = component;
        return this;
    }

    @Override
    public Object build() {
        Preconditions7.requireSet(this.component, Component.class);
        Preconditions7.requireSet(this.eventsProvider, Observable.class);
        Preconditions7.requireSet(this.configProvider, Observable.class);
        return new LazyDependencies(this.component, this.eventsProvider, this.configProvider);
    }
}
