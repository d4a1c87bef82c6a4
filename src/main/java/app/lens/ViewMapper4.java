/*
 * A stateless mapper that rejects a null view and wraps it in a new ItemEmitterSource, returned as
 * an Observable2.
 */
package app.lens;

public final class ViewMapper4<T, R> implements Mapper2 {
    public static final ViewMapper4 INSTANCE = new ViewMapper4();

    @Override
    public Object apply(Object obj) {
        ObservableView view = (ObservableView) obj;
        Preconditions6.checkParameterNotNull(view, "view");
        return Observable2.wrap(new ItemEmitterSource<>(view));
    }
}
