/*
 * Identity function on boolean streams: it rejects null, then returns the same observable with no
 * operators added.
 */
package app.lens;

public final class PassThroughMapper2<T, R> implements Function<Observable2<Boolean>, Observable2<Boolean>> {
    public static final PassThroughMapper2 INSTANCE = new PassThroughMapper2();

    @Override
    public Observable2<Boolean> apply(Observable2<Boolean> it) {
        Preconditions6.checkNotNullParameter(it, "it");
        return it;
    }
}
