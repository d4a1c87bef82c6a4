package app.lens;

public final class LensCoreSupplier implements Supplier {
    public final ModelMapper2 useCase;
    public final Observable2<LensCore> lensCoreObservable;

    public LensCoreSupplier(ModelMapper2 useCase,
            Observable2<LensCore> lensCoreObservable) {
        Intrinsics.i(useCase, "useCase");
        Intrinsics.i(lensCoreObservable, "lensCoreObservable");
        this.useCase = useCase;
        this.lensCoreObservable = lensCoreObservable;
    }

    @Override
    public Object i() {
        return new LensCoreSubscriber(this);
    }
}
