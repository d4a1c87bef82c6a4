/*
 * Subscribe callback that, for each emitter, builds a LensCoreInitializer from this object and the
 * emitter. It wraps that initializer in an EglRenderThread, together with the repository, a 100
 * millisecond duration and the GLES version provider, and runs it directly on the background
 * scheduler. The render task and its scheduling handle are joined into one disposable set and
 * installed on the emitter, so disposing the subscription disposes both. Only the repository and
 * schedulers are read here; the other fields stay reachable from the initializer through the this
 * reference it receives.
 */
package app.lens;

import android.content.Context;

import com.belrorix.camerakit.internal.DisposableHelper;
import com.belrorix.camerakit.internal.GlesVersionProvider;
import com.belrorix.camerakit.internal.LensCoreInitializer;
import com.belrorix.camerakit.internal.SafeObserver;

import java.util.concurrent.TimeUnit;

public final class LensTimeoutSource<T> implements ThrowingConsumer {
    public final LensRepository repository;
    public final Constants config;
    public final Context context;
    public final Marker6 metrics;
    public final LensSettings lensSettings;
    public final SerializedSubject cache;
    public final FrameStatsSource frameStats;
    public final Lazy logger;
    public final Observable2 mainScheduler;
    public final Observable2 ioScheduler;
    public final Lazy reporter;
    public final QualifiedSchedulers schedulers;

    public LensTimeoutSource(LensRepository repository, Constants config, Context context, Marker6 metrics,
                             LensSettings lensSettings, SerializedSubject cache,
                             FrameStatsSource frameStats, Lazy logger,
                             Observable2 mainScheduler, Observable2 ioScheduler,
                             Lazy reporter, QualifiedSchedulers schedulers) {
        this.repository = repository;
        this.config = config;
        this.context = context;
        this.metrics = metrics;
        this.lensSettings = lensSettings;
        this.cache = cache;
        this.frameStats = frameStats;
        this.logger = logger;
        this.mainScheduler = mainScheduler;
        this.ioScheduler = ioScheduler;
        this.reporter = reporter;
        this.schedulers = schedulers;
    }

    @Override
    public final void subscribe(TypedStream emitter) {
        Preconditions6.checkNotNullParameter(emitter, "emitter");
        LensRepository observable = this.repository;
        LensCoreInitializer lensCoreInitializer = new LensCoreInitializer(this, emitter);
        // An empty disposable is passed as the render thread's first argument; it is not shared
        // with the emitter.
        Disposable empty = Disposables.empty();
        Preconditions6.checkNotNullExpressionValue(empty, "Disposables.empty()");
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        GlesVersionProvider glesVersionProvider = GlesVersionProvider.INSTANCE;

        EglRenderThread renderThread = new EglRenderThread(empty, observable, 100L, timeUnit, glesVersionProvider, lensCoreInitializer);
        // Scheduling happens before the set is installed on the emitter.
        Disposable shedulerDisposable = schedulers.background().scheduleDirect(renderThread);

        // Both handles are needed: disposing the render task alone would leave the scheduled work,
        // and disposing the schedule alone would leave the task.
        Disposable[] disposableArr = {renderThread, shedulerDisposable};
        DisposableSet disposableSet = new DisposableSet(disposableArr);
        // The cast requires the emitter to be a SafeObserver; any other TypedStream throws
        // ClassCastException.
        SafeObserver safeObserver = (SafeObserver) emitter;
        DisposableHelper.set(safeObserver, disposableSet);
    }
}
