/*
 * Mapper that checks its input is non-null and then ignores it, returning the owner's result
 * stream passed through TakeWhileObservable with InstanceOfPredicate4 and cast to
 * AbstractBaseTask.
 */
package app.lens;

public final class CameraResultFilter<T, R> implements ValueMapper {
    public final LensEventSource6 owner;

    public CameraResultFilter(LensEventSource6 source) {
        this.owner = source;
    }

    @Override
    public Object apply(Object input) {
        Preconditions6.checkParameter((Observable2) input, "<anonymous parameter 0>");

        Observable2 stream = this.owner.results();
        InstanceOfPredicate4 predicate = InstanceOfPredicate4.INSTANCE;
        stream.getClass();
        // The cast comes after the predicate, so each value reaching ClassCaster has already
        // passed the instance test.
        Observable2 result = new TakeWhileObservable<>(stream, predicate).map(new ClassCaster<>(AbstractBaseTask.class));
        Preconditions6.checkExpression(result, "this.filter { it is R }.cast(R::class.java)");

        return result;
    }
}
