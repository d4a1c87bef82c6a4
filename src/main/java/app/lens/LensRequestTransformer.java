package app.lens;

import com.belrorix.camerakit.internal.DebugTag;

import java.util.List;

public final class LensRequestTransformer implements LensItemSource {
    public final Observable2<DownloadPriority> priority;
    public final BiMapper<List<RequestConfig>, DownloadPriority, List<ResourceRequest>> requestMapper;

    public LensRequestTransformer(Observable2<DownloadPriority> downloadPriority, String logPrefix, BiMapper<? super List<RequestConfig>, ? super DownloadPriority, ? extends List<ResourceRequest>> requestMapper) {
        Preconditions6.checkNotNull(downloadPriority, "downloadPriority");
        Preconditions6.checkNotNull(logPrefix, "logPrefix");
        Preconditions6.checkNotNull(requestMapper, "requestMapper");
        this.requestMapper = (BiMapper<List<RequestConfig>, DownloadPriority, List<ResourceRequest>>) (BiMapper) requestMapper;
        EmptyPlaceholder4 placeholder = EmptyPlaceholder4.INSTANCE;
        Observable2<DownloadPriority> distinctUntilChanged = downloadPriority.startWith(placeholder).skipUntil(placeholder).distinctUntilChanged();
        Preconditions6.checkExpressionNotNull(distinctUntilChanged, "downloadPriority\n       \u2026  .distinctUntilChanged()");
        DebugTag debugTag = DebugTag.LOOKSERY;
        this.priority = distinctUntilChanged;
    }

    @Override
    public ObservableSource2 transform(Observable2 upstream) {
        Preconditions6.checkNotNull(upstream, "upstream");
        Observable2 switchMap = upstream.switchMap(new LensListTransformer<>(this));
        Preconditions6.checkExpressionNotNull(switchMap, "upstream.switchMap { len\u2026}\n            }\n        }");
        DebugTag debugTag = DebugTag.LOOKSERY;
        ErrorMapper errorMapper = ErrorMapper.INSTANCE;
        OnErrorReturnOperator result = new OnErrorReturnOperator<>(switchMap, errorMapper);
        Preconditions6.checkExpressionNotNull(result, "upstream.switchMap { len\u2026rorReturn { emptyList() }");
        return result;
    }
}
