package app.lens;

public final class FactoryBuilder extends NgsViewStubBinder {
    public ty6<TvStateStream> factoryA;
    public ty6<Rectangle> factoryB;
    public ty6<Boolean> flagA;
    public ty6<Boolean> flagB;
    public LensMarker3 component;


    @Override
    public Object setComponent(Object param) {
        ((LensMarker3) param).getClass();
        this.component = (LensMarker3) param;
        return this;
    }

    @Override
    public Object build() {
        Preconditions7.requireSet(component, LensMarker3.class);
        Preconditions7.requireSet(factoryA, ty6.class);
        Preconditions7.requireSet(factoryB, ty6.class);
        Preconditions7.requireSet(flagA, ty6.class);
        Preconditions7.requireSet(flagB, ty6.class);

        return new CarouselComponentProvider(component, factoryA,
                factoryB, flagA, flagB);
    }
}
