/*
 * Maps a boolean to a transformed stream. True picks a LazyScheduleMapper over the binder's lens
 * scheduler, and false picks BooleanToUnitMapper. Either choice becomes a transformer of the
 * source, which is then applied to the stored observable.
 */
package app.lens;

public final class LensSelectionMapper3<T, R> implements Mapper2 {

    public final ConditionalTransformer2 conditionalTransformer;

    public final Observable2 observable;

    public LensSelectionMapper3(ConditionalTransformer2 conditionalTransformer, Observable2 observable) {
        this.conditionalTransformer = conditionalTransformer;
        this.observable = observable;
    }

    @Override
    public Object apply(Object obj) {
        // A null input throws NullPointerException on unboxing. The scheduler is fetched from its
        // supplier again on each true input.
        return ((StreamTransformer) (((Boolean) obj).booleanValue()
                ? new LazyScheduleMapper(this.conditionalTransformer.binder.lensScheduler.get())
                : BooleanToUnitMapper.INSTANCE).toTransformer(this.conditionalTransformer.source)).transform(this.observable);
    }
}
