/*
 * Stream transformer that zips two single-value sources into a pair, then maps that pair together
 * with the upstream through ConfigurationMapper4. The item, duration, limit and enabled settings
 * are stored at construction; transform reads none of them directly and hands this whole object to
 * the mapper.
 */
package app.lens;

public final class ThrottledZipper<Upstream, Downstream> implements StreamTransformer {

    public final Single2 firstSource;
    public final Single2 secondSource;
    public final Integer minItems;
    public final Integer maxItems;
    public final Integer minDuration;
    public final Integer maxDuration;
    public final Integer limit;
    public final boolean enabled;

    public ThrottledZipper(Single2 firstSource, Single2 secondSource, Integer minItems, Integer maxItems, Integer minDuration, Integer maxDuration, Integer limit, boolean enabled) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.minItems = minItems;
        this.maxItems = maxItems;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
        this.limit = limit;
        this.enabled = enabled;
    }

    @Override
    public final ObservableSource2 transform(Observable2 upstream) {
        // A null upstream throws before either source is touched.
        Preconditions6.checkNotNullParameter(upstream, "upstream");
        // Pairs the two sources' values.
        Single2 combined = Single2.zip(StreamFunctions.toFunction(PairCombiner.INSTANCE), this.firstSource, this.secondSource);
        // Passing this gives ConfigurationMapper4 access to the stored limits; nothing subscribes
        // until the returned observable does.
        return new MappingObservable(combined, 
            new ConfigurationMapper4(this, upstream));
    }
}
