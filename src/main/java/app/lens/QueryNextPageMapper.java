package app.lens;

import com.belrorix.camerakit.MediaProcessor;
import com.belrorix.camerakit.internal.UnknownResultException;

import java.util.ArrayList;

public final class QueryNextPageMapper<T, R> implements Mapper2 {
    public final EventStreamMapper queryCriteria;

    @Override // app.lens.Mapper2
    public Object apply(Object obj) {
        MediaProcessor.Input.Result2 inputResult = (MediaProcessor.Input.Result2) obj;
        Preconditions6.checkNotNullParameter(inputResult, "inputResult");
        if (inputResult instanceof MediaProcessor.Input.Result2.WithMediaItemsToPickFrom) {
            MediaProcessor.Input.Result2.WithMediaItemsToPickFrom withMediaItemsToPickFrom = (MediaProcessor.Input.Result2.WithMediaItemsToPickFrom) inputResult;
            Iterable items = withMediaItemsToPickFrom.getItems();
            ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
            for (MediaProcessor.Media2 media : (Iterable<MediaProcessor.Media2>) items) {
                arrayList.add(MediaUtils.toMediaSource(media));
            }
            boolean noMorePages = withMediaItemsToPickFrom.getRequestMore() == null;
            Observable2 loaded = Observable2.just(new MediaLoadResult(arrayList, noMorePages));
            Observable2 nextPage = this.queryCriteria.source.loadNextPage().take(1L);
            DisposeConsumer dispose = new DisposeConsumer<>(inputResult);
            ValueConsumer2<Object> onError = FunctionDefaults.NOOP_CONSUMER;
            Task onComplete = FunctionDefaults.EMPTY_TASK;
            Observable2 requested = nextPage.doOnEach(dispose, onError, onComplete, onComplete);
            Preconditions6.checkNotNullExpressionValue(requested, "queryCriteria.loadNextPa\u2026sult.requestMore?.run() }");
            return Observable2.concat(loaded, ObservableCasts.upcast(requested));
        } else if (inputResult instanceof MediaProcessor.Input.Result2.WithSingleMediaItem) {
            return Observable2.just(new MediaLoadResult(ListUtils.listOf(MediaUtils.toMediaSource(((MediaProcessor.Input.Result2.WithSingleMediaItem) inputResult).getItem())), true));
        } else {
            throw new UnknownResultException();
        }
    }

    public QueryNextPageMapper(EventStreamMapper eventStreamMapper) {
        this.queryCriteria = eventStreamMapper;
    }
}
