/*
 * Static helpers over the reactive stream types. asyncTrace null-checks its stream and tag and
 * returns the stream unchanged, adding no tracing. combineLatest null-checks all three arguments
 * and combines the two streams, wrapping the combiner in a BiFunctionAdapter so it fits
 * Observable2.combineLatest.
 */
package app.lens;

public abstract class RxExtensionsKt2 {

    public static final <T> Observable<T> asyncTrace(final Observable<T> $this$asyncTraceUpstream, final String tag) {
        NullChecks.checkParameter($this$asyncTraceUpstream, "$this$asyncTraceUpstream");
        NullChecks.checkParameter(tag, "tag");
        return $this$asyncTraceUpstream;
    }

    public static final <T1, T2, R> Observable2<R> combineLatest(final Observable2<T1> $this$combineLatest, final Observable2<T2> observable2, final BiFunction<? super T1, ? super T2, ? extends R> combiner) {
        NullChecks.checkParameter($this$combineLatest, "$this$combineLatest");
        NullChecks.checkParameter(observable2, "observable2");
        NullChecks.checkParameter(combiner, "combiner");
        final SourcePairing pairing = SourcePairing.INSTANCE;
        return Observable2.combineLatest($this$combineLatest, observable2, new BiFunctionAdapter<>(combiner));
    }
}
