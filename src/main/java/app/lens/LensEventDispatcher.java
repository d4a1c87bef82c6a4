package app.lens;

import com.belrorix.camerakit.internal.Pair2;

public final class LensEventDispatcher<T> implements ValueConsumer2 {
    public static final LensEventDispatcher INSTANCE = new LensEventDispatcher<>();

    @Override 
    public void accept(Object obj) {
        Pair2 pair = (Pair2) obj;
        PlaybackHandler handler = (PlaybackHandler) pair.first;
        RestoreState state = (RestoreState) pair.second;

        ValueConsumer2<PersistenceResult> processor;
        if (state instanceof RestoredResult) {
            processor = ((LensEventSource2) handler).getProcessor();

            RestoredResult restoredResult = (RestoredResult) state;
            PersistenceResult result = new PersistenceResult(restoredResult.id, restoredResult.data);

            Preconditions6.checkNotNullExpressionValue(((ConsumerAdapter7) processor).action.invoke(result), "invoke(...)");

            return;
        }
        if (state instanceof SavedState) {
            return;
        }
    }
}
