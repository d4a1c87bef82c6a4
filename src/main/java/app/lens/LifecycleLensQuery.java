/*
 * Turns a lifecycle state into a stream of lens status. For FilterOnState it queries
 * lensRepository by the state's lensId and runs the deferred result through QueryResultFilter,
 * FirstElementMapper and NonRecordingFilter. It then maps the result with LensStatusMapper. Every
 * other state yields just DisabledState2.
 */
package app.lens;

public final class LifecycleLensQuery<T, R> implements Function {
    public final DataSourceProvider repositoryComponent;
    public final LensCore lensCore;

    public LifecycleLensQuery(DataSourceProvider dataSourceProvider, LensCore lensCore) {
        this.repositoryComponent = dataSourceProvider;
        this.lensCore = lensCore;
    }

    @Override
    public Object apply(Object obj) {
        BaseSavedState lifecycle = (BaseSavedState) obj;
        Preconditions6.checkParameterNotNull(lifecycle, "lifecycle");
        Observable result;
        if (lifecycle instanceof FilterOnState) {
            LensRepository lensRepository = this.repositoryComponent.lensComponent.lensRepository;
            LensCore lensCore = this.lensCore;
            Preconditions6.checkNotNull(lensCore, "lensCore");
            LensId lensId = ((FilterOnState) lifecycle).lensId;
            Observable repositoryStream = this.repositoryComponent.repositoryStream;
            FloatValue queryResult = lensRepository.queries.query(new LensIdCriteria(lensId));
            // getClass() acts as a null check: a null query result throws NullPointerException
            // here.
            queryResult.getClass();
            DeferredSourceObservable deferred = new DeferredSourceObservable(queryResult);
            Observable mapped = new TakeWhileObservable(deferred, QueryResultFilter.INSTANCE).q0(FirstElementMapper.INSTANCE);
            // l0 receives a DisabledState2 stream, and distinctUntilChanged is applied last, so
            // consecutive equal statuses are filtered after all mapping.
            result = new TakeWhileObservable(mapped, NonRecordingFilter.INSTANCE).M(1L).x0(new LensStatusMapper(lensRepository, repositoryStream, lensCore)).l0(Observable.just(DisabledState2.INSTANCE)).distinctUntilChanged();
            Preconditions6.checkNotNull(result, "lensRepository.query(Len\u2026  .distinctUntilChanged()");
        } else {
            result = Observable.just(DisabledState2.INSTANCE);
            Preconditions6.checkNotNull(result, "just(DebugUseCase.Result.Empty)");
        }
        return result;
    }
}
