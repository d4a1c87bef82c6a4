package app.lens;

public final class ModuleBuilder extends HintViewBuilder {
    public Listener2 module;
    public ty6<Rectangle> stateProvider;
    public ty6<LensResultConsumer2> itemsProvider;
    public ty6<Boolean> enabledProvider;

    @Override
    public Object setModule(Object param) {
        ((Listener2) param).getClass();
        module = (Listener2) param;
        return this;
    }

    @Override
    public Object build() {
        Preconditions7.requireSet(module, Listener2.class);
        Preconditions7.requireSet(stateProvider, ty6.class);
        Preconditions7.requireSet(itemsProvider, ty6.class);
        Preconditions7.requireSet(enabledProvider, ty6.class);

        return new AdFeatureComponent(module, stateProvider, itemsProvider, enabledProvider);
    }

}
