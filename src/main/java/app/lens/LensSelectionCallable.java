package app.lens;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class LensSelectionCallable<V> implements Callable {
    public final LensSelectionModel lensSelector;
    public final RequestConfig lensId;
    public final OriginType selectedLensId;

    @Override // java.util.concurrent.Callable
    public Object call() {
        Observable2 status = ((Observable2) this.lensSelector.downloadStatusProvider.statusOf(this.lensId)).combineWith(this.lensSelector.selectionSignal.invoke(Preconditions6.areEqual(this.lensId.id, this.selectedLensId)));
        Preconditions6.checkNotNullExpressionValue(status, "lensDownloadStatusProvid\u2026ke(id == selectedLensId))");
        return RxExtensionsKt.withLatestFrom2(status, this.lensSelector.latestState).debounce(100L, TimeUnit.MILLISECONDS, this.lensSelector.schedulers.computation()).switchMap(new DownloadStatusMapper<>(this)).subscribeOn(this.lensSelector.schedulers.io()).observeOn(this.lensSelector.schedulers.mainThread());
    }

    public LensSelectionCallable(LensSelectionModel selector, RequestConfig lensId, boolean unusedFlag, OriginType selectedLensId) {
        this.lensSelector = selector;
        this.lensId = lensId;
        this.selectedLensId = selectedLensId;
    }
}
