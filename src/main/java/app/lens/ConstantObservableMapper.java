/*
 * Maps every incoming ty6 to the one source observable given at construction, whatever the input
 * is.
 */
package app.lens;

public final class ConstantObservableMapper<T, R> implements xn5 {

    public final ty6 source;

    public ConstantObservableMapper(ty6 source) {
        this.source = source;
    }

    @Override
    public Object a(Object o) {
        ol5.i((ty6) o, "it");

        return source;
    }

}
