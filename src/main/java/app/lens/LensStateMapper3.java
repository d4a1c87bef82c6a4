/*
 * For each LensCore, builds one observable of lens states by merging three streams of its pipeline
 * events. Initiated and first-frame events each go through switchMap, so a new event drops the
 * inner stream of the previous one. Processor results are mapped one to one. getEvents is
 * subscribed three times, once per event type.
 */
package app.lens;

public final class LensStateMapper3<T, R> implements Mapper2 {
    public final LensEventSource eventSource;

    public LensStateMapper3(LensEventSource eventSource) {
        this.eventSource = eventSource;
    }

    @Override
    public Object apply(Object obj) {
        LensCore lensCore = (LensCore) obj;
        Preconditions6.checkNotNullParameter(lensCore, "lensCore");
        Observable2 initiated = lensCore.getPipeline().getEvents().ofType(InitiatedEvent.class);
        Preconditions6.checkExpressionValueIsNotNull(initiated, "ofType(R::class.java)");
        Observable2 initiatedStates = initiated.switchMap(new LensInitMapper<>(this));
        Observable2 firstFrames = lensCore.getPipeline().getEvents().ofType(FirstFrameReady.class);
        Preconditions6.checkExpressionValueIsNotNull(firstFrames, "ofType(R::class.java)");
        Observable2 firstFrameStates = firstFrames.switchMap(new FirstFrameMapper<>(this));
        Observable2 results = lensCore.getPipeline().getEvents().ofType(ProcessorResultEvent.class);
        Preconditions6.checkExpressionValueIsNotNull(results, "ofType(R::class.java)");
        // merge interleaves the three streams in the order their items arrive.
        return Observable2.merge(initiatedStates, firstFrameStates, results.map(LensProcessorResultMapper.INSTANCE));
    }
}
