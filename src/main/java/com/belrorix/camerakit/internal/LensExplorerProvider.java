package com.belrorix.camerakit.internal;

import android.content.Context;

import app.lens.ExpandedCtaFactory;
import app.lens.LayoutConfiguration2;
import app.lens.CameraControllerBase;
import app.lens.ResourceCache;
import app.lens.ViewStubBinder2;
import app.lens.LensObservableSource;
import app.lens.Observable2;
import app.lens.SchedulerProvider;
import app.lens.ValueProvider;

/**
 * Supplier that builds a new ExpandedCtaFactory on each get from the stored analytics binder,
 * config source, cache, context and scheduler. It also passes the descriptor of the lens explorer
 * destination. Of the constructor's arguments, only those five are kept as fields. Nothing is
 * cached between calls, so every caller receives its own factory, and the descriptor is computed
 * again on each call.
 */
public final class LensExplorerProvider extends LambdaBase implements ValueProvider {
    public final ViewStubBinder2 analytics;
    public final LensObservableSource config;
    public final ResourceCache cache;
    public final Context context;
    public final SchedulerProvider scheduler;

    public LensExplorerProvider(ViewStubBinder2 analytics,
                                LayoutConfiguration2 configuration,
                                CameraControllerBase lensesResources,
                                Observable2 lensesRepository, Observable2 lensFavoriteDao,
                                Observable2 recentlyTappedLensDao,
                                Observable2 mdpSessionState,
                                LensObservableSource config,
                                ResourceCache cache,
                                Context context,
                                SchedulerProvider scheduler) {
        super(0);
        this.analytics = analytics;
        this.config = config;
        this.cache = cache;
        this.context = context;
        this.scheduler = scheduler;
    }

    @Override
    public Object get() {
        // Argument order matters here: the destination descriptor sits between the context and the
        // scheduler.
        return new ExpandedCtaFactory(
                analytics,
                config,
                cache,
                context,
                LensExplorerDestination.SHOW_LENS_EXPLORER.toDescriptor(),
                scheduler);
    }


}
