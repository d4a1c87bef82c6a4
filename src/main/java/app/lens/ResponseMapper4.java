/*
 * Maps an element to an observable by looking up its model through the query and returning that
 * model's observable.
 */
package app.lens;

public final class ResponseMapper4<T, R> implements Mapper2 {
    public final LensQuery source;

    public ResponseMapper4(LensQuery source) {
        this.source = source;
    }

    @Override
    public Object apply(Object element) {
        LensModel2 model = (LensModel2) source.modelLookup.apply(element);
        return ((ObservableSourceProvider) model.observableSource()).getObservable();
    }
}
