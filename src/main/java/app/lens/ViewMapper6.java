/*
 * A shared, stateless mapper that wraps a non-null CarouselRepository in a constant single source
 * and returns it as an observable.
 */
package app.lens;

public final class ViewMapper6<T, R> implements Function {

    public static final ViewMapper6 INSTANCE = new ViewMapper6<Object, Object>();

    @Override
    public Object apply(Object o) {
        CarouselRepository view = (CarouselRepository) o;
        Preconditions6.checkNotNull(view, "view");
        return Observable2.wrap(new ConstantSingleSource<CarouselRepository>(view));
    }
}
