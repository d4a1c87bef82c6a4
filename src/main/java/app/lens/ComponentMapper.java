/*
 * Maps each input to an observable: the input goes to the source's supplier factory, and the
 * observable of the supplied provider is returned.
 */
package app.lens;

public final class ComponentMapper<T, R> implements Mapper2 {

    public final ViewStateSource2 source;

    public ComponentMapper(ViewStateSource2 source) {
        this.source = source;
    }

    @Override
    public Object apply(Object o) {
        return ((ObservableSourceProvider) ((Supplier) source.supplierFactory.apply(o)).get()).getObservable();
    }
}
