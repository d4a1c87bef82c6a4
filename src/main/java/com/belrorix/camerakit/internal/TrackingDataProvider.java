/*
 * Zero-argument function that builds a tracking-data repository and wraps it, with a fixed request
 * key, in a RoutingLensRepository. When useLocal is set, it combines a local and a remote
 * tracking-data repository that share the cache resolver, checksum validator and schedulers.
 * Otherwise it queries resources through the resource resolver and adds caching via
 * LensQueryRepository. The branch is chosen on every invoke, so each call builds new repository
 * objects.
 */
package com.belrorix.camerakit.internal;

import app.lens.CameraEventListener;
import app.lens.CombinedSource3;
import app.lens.Flagged2;
import app.lens.LensProvider2;
import app.lens.LensQueryRepository;
import app.lens.LensResourceQuery;
import app.lens.LensSource3;
import app.lens.LocalTrackingDataRepository;
import app.lens.Preconditions6;
import app.lens.QualifiedSchedulers;
import app.lens.RemoteServiceFactory;
import app.lens.RemoteTrackingDataRepository;
import app.lens.RequestKey;
import app.lens.RoutingLensRepository;
import app.lens.SingleResult;
import app.lens.ZeroArgFunction;

public final class TrackingDataProvider extends Lambda2 implements ZeroArgFunction {
    /**
     * Selects the branch in invoke: true combines local and remote repositories, false uses the
     * resource resolver.
     */
    public final boolean useLocal;
    /**
     * Used in both branches, for the local and remote repositories or for the query repository.
     */
    public final Flagged2 cacheResolver;
    public final RemoteServiceFactory remoteServiceFactory;
    /**
     * Used only when useLocal is true.
     */
    public final CameraEventListener trackingDataChecksumValidator;
    public final QualifiedSchedulers qualifiedSchedulers;
    /**
     * Used only when useLocal is false.
     */
    public final LensSource3 resourceResolver;

    public TrackingDataProvider(boolean useLocal, Flagged2 cacheResolver, RemoteServiceFactory remoteServiceFactory, CameraEventListener trackingDataChecksumValidator, QualifiedSchedulers qualifiedSchedulers, LensSource3 resourceResolver) {
        super(0);
        this.useLocal = useLocal;
        this.cacheResolver = cacheResolver;
        this.remoteServiceFactory = remoteServiceFactory;
        this.trackingDataChecksumValidator = trackingDataChecksumValidator;
        this.qualifiedSchedulers = qualifiedSchedulers;
        this.resourceResolver = resourceResolver;
    }

    @Override
    public Object invoke() {
        LensProvider2 repository;
        if (useLocal) {
            Flagged2 cacheResolver = this.cacheResolver;
            RemoteServiceFactory remoteServiceFactory = this.remoteServiceFactory;
            CameraEventListener trackingDataChecksumValidator = this.trackingDataChecksumValidator;
            QualifiedSchedulers qualifiedSchedulers = this.qualifiedSchedulers;
            // Any null among these four fields fails here, before any repository is constructed;
            // the later checks test the same values again.
            Preconditions6.checkNotNullParameter(cacheResolver, "cacheResolver");
            Preconditions6.checkNotNullParameter(remoteServiceFactory, "remoteServiceFactory");
            Preconditions6.checkNotNullParameter(trackingDataChecksumValidator, "trackingDataChecksumValidator");
            Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
            Preconditions6.checkNotNullParameter(cacheResolver, "cacheResolver");
            Preconditions6.checkNotNullParameter(trackingDataChecksumValidator, "trackingDataChecksumValidator");
            Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
            // The local repository gets the cache resolver, validator and schedulers but not the
            // remote service factory.
            LocalTrackingDataRepository localRepository = new LocalTrackingDataRepository(cacheResolver, trackingDataChecksumValidator, qualifiedSchedulers);
            Preconditions6.checkNotNullParameter(remoteServiceFactory, "remoteServiceFactory");
            Preconditions6.checkNotNullParameter(cacheResolver, "trackingDataCacheResolver");
            Preconditions6.checkNotNullParameter(trackingDataChecksumValidator, "trackingDataChecksumValidator");
            Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
            // The remote repository also takes the service factory, alongside the same cache
            // resolver, validator and schedulers.
            RemoteTrackingDataRepository remoteRepository = new RemoteTrackingDataRepository(remoteServiceFactory, cacheResolver, trackingDataChecksumValidator, qualifiedSchedulers);
            Preconditions6.checkNotNullParameter(localRepository, "localRepository");
            Preconditions6.checkNotNullParameter(remoteRepository, "remoteRepository");
            repository = new CombinedSource3(localRepository, remoteRepository);
        } else {
            LensSource3 resourceResolver = this.resourceResolver;
            Preconditions6.checkNotNullParameter(resourceResolver, "resourceResolver");
            // Resources are looked up through a query over the resolver, which is then wrapped
            // with the cache resolver and schedulers.
            LensResourceQuery resourceQuery = new LensResourceQuery(resourceResolver);
            Flagged2 cacheResolver = this.cacheResolver;
            QualifiedSchedulers qualifiedSchedulers = this.qualifiedSchedulers;
            Preconditions6.checkNotNullParameter(resourceQuery, "repository");
            Preconditions6.checkNotNullParameter(cacheResolver, "cacheResolver");
            Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
            repository = new LensQueryRepository(resourceQuery, cacheResolver, qualifiedSchedulers);
        }
        // The request key is the same on every call: its first string is the second one with a
        // "TrackingData_" prefix.
        SingleResult trackingData = SingleResult.just(new RequestKey(
                "TrackingData_02D46DB668630354634FC3112B05BDD5D16C1541B0DF56BF66655F1C131E4F5A", "02D46DB668630354634FC3112B05BDD5D16C1541B0DF56BF66655F1C131E4F5A"));
        // Checks that the Single built above is non-null; the string is only the label used in the
        // failure message.
        Preconditions6.checkNotNullExpressionValue(trackingData, "Single.just(TrackingData\u2026UM\n                    ))");
        // The same schedulers are passed here as to the chosen repository.
        return new RoutingLensRepository(repository, this.qualifiedSchedulers, trackingData);
    }
}
