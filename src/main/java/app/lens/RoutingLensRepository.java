/*
 * Loads lenses by query criteria and subscribes to the load on the compute scheduler. For the
 * EmptyState2 singleton, each default tracking value is turned into a request by
 * TrackingDataMapper and loaded by ForRequestLoader, which is given this repository.
 * ForRequestState criteria go straight to the delegate. Any other criteria throw
 * UnknownResultException before any stream is built.
 */
package app.lens;

import com.belrorix.camerakit.internal.LensOrigin;
import com.belrorix.camerakit.internal.UnknownResultException;

public final class RoutingLensRepository implements LensProvider2 {
    public final LensProvider2 delegate;
    public final ThreadedDispatchers schedulers;
    public final ValueSource<RequestKey> defaultTrackingData;

    public RoutingLensRepository(LensProvider2 nameResolvingRepository, ThreadedDispatchers qualifiedSchedulers,
        ValueSource<RequestKey> defaultTrackingData) {
        Preconditions6.checkNotNull(nameResolvingRepository, "nameResolvingRepository");
        Preconditions6.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        Preconditions6.checkNotNull(defaultTrackingData, "defaultTrackingData");
        this.delegate = nameResolvingRepository;
        this.schedulers = qualifiedSchedulers;
        this.defaultTrackingData = defaultTrackingData;
    }

    @Override
    public Observable2<DefaultsHolder> loadLens(ContextBase6 queryCriteria) {
        Preconditions6.checkNotNull(queryCriteria, "queryCriteria");
        final Observable2<DefaultsHolder> loadLens;
        // The singleton is matched by equality, not by type, so only criteria equal to
        // EmptyState2.INSTANCE take the default-tracking path.
        if (Preconditions6.areEqual(queryCriteria, EmptyState2.INSTANCE)) {
            LensOrigin origin = LensOrigin.LOOKSERY;
            // Without explicit criteria the default tracking data is turned into a request.
            MapSource trackingData = new MapSource<>(defaultTrackingData, TrackingDataMapper.INSTANCE);
            ForRequestLoader loader = new ForRequestLoader<>(this);
            loadLens = new FlatMapSource<>(trackingData, loader);
            Preconditions6.checkNotNullWithMessage(loadLens, "defaultTrackingData\n    \u2026riteria.ForRequest(it)) }");
        } else {
            // Only ForRequestState reaches the delegate; a new criteria type needs a branch here
            // or it throws.
            if (!(queryCriteria instanceof ForRequestState)) {
                throw new UnknownResultException();
            }
            loadLens = delegate.loadLens(queryCriteria);
        }
        // Both branches are subscribed on the scheduler from provideCompute, so subscription to
        // the load happens on that scheduler rather than on the caller's thread.
        final Observable2<DefaultsHolder> subscribeOn = loadLens.subscribeOn(schedulers.provideCompute());
        Preconditions6.checkNotNullWithMessage(subscribeOn, "when (queryCriteria) {\n \u2026qualifiedSchedulers.io())");
        return subscribeOn;
    }
}
