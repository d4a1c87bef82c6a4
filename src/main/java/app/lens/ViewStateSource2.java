package app.lens;

public final class ViewStateSource2<T> implements Supplier {

    public final Observable2<T> switchSource;
    public final ParamFunction<T, Supplier<? extends ObservableSourceProvider>> supplierFactory;

    @Override
    public Object get() {
        return new SubscribableStream(
                (Observable2) switchSource.switchMap(new ComponentMapper(this)).share()
        );
    }

    public ViewStateSource2(Observable2<T> aSwitch, ParamFunction<? super T, ? extends Supplier<? extends ObservableSourceProvider>> supplier) {
        Preconditions6.checkNotNull(aSwitch, "switch");
        Preconditions6.checkNotNull(supplier, "supplier");
        switchSource = aSwitch;
        supplierFactory = (ParamFunction) supplier;
    }
}
