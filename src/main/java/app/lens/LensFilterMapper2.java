/*
 * For each LensCore, builds the stream of feedback states from the core's applied filters and the
 * camera lifecycle. Both inputs are mapped and wrapped in publish().replay(1).refCount() before
 * they feed a CombinedLensSource together with the core. The returned stream first waits for one
 * applied-filter emission that AppliedFilterPredicate accepts, retrying through a RetryHandler on
 * the filter stream, and is then composed with the combined source.
 */
package app.lens;

public final class LensFilterMapper2<T, R> implements Function<LensCore, Observable2<FeedbackState2>> {
    public final LensCoreStreamSource cameraSource;

    public LensFilterMapper2(LensCoreStreamSource cameraSource) {
        this.cameraSource = cameraSource;
    }

    @Override
    public Observable2<FeedbackState2> apply(LensCore lensCore) {
        Preconditions6.checkNotNullParameter(lensCore, "lensCore");
        Observable2 filterState = lensCore.getFilterApplicator().getAppliedFilters()
                .map(MediaEventFilter.INSTANCE)
                .publish().replay(1).refCount();
        Preconditions6.checkExpressionValueIsNotNull(filterState, "lensCore.filterApplicato…              .refCount()");

        Observable2 cameraState = cameraSource.cameraLifecycle.map(CameraLifecycleMapper.INSTANCE)
                .publish().replay(1).refCount();
        Preconditions6.checkExpressionValueIsNotNull(cameraState, "cameraLifecycle\n        …              .refCount()");

        com.belrorix.camerakit.internal.CombinedLensSource combinedSource = new com.belrorix.camerakit.internal.CombinedLensSource(cameraState,
                lensCore,
                filterState
        );

        // Read fresh from the applicator rather than reusing the shared filterState chain.
        Observable2 appliedFilters = lensCore.getFilterApplicator().getAppliedFilters();
        // take(1) completes the check after the first accepted emission.
        Observable2 appliedFiltersChecker = new FilteredObservable(appliedFilters, AppliedFilterPredicate.INSTANCE)
                .take(1L);
        RetryHandler retryHandler = new RetryHandler(filterState);

        return new RetryWhenObservable(appliedFiltersChecker, retryHandler)
                .compose(new ReturnWrapper(combinedSource));
    }
}
