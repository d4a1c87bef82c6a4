/*
 * Lens repository that takes actions through a consumer feeding an action subject and exposes
 * results from a lazily built source over the lens core. The constructor sets up three publish
 * subjects, the consumer and three lazy values, and each lazy provider is handed this repository.
 * A static helper builds a shared, replayed lens stream for a criteria value, using the
 * repository's dispose timeout and computation scheduler.
 */
package app.lens;

import com.belrorix.camerakit.internal.ComponentProvider;
import com.belrorix.camerakit.internal.FeedPageProvider;
import com.belrorix.camerakit.internal.LensActionSourceSupplier;
import com.belrorix.camerakit.internal.StreamProcessor;

import java.util.concurrent.TimeUnit;

public final class LensRepository implements StreamProcessor2 {
    public final ThreadedDispatchers schedulers;
    public final long disposeTimeout;
    public final TimeUnit disposeTimeUnit;
    public final LazyValue lensCoreLazy;
    public final LazyValue featureLazy;
    public final LazyValue componentLazy;
    public final PublishSubject4<MessageBase> actionSubject;
    public final PublishSubject4<EmptyState7> nextPageSubject;
    public final PublishSubject4<EmptyState7> loadNextPageSubject;
    public final ValueConsumer2<MessageBase> actionConsumer;
    public final Marker33 imagesRepository;

    public static final Observable2 observeLenses(LensRepository repository, AbstractBase13 criteria) {
        repository.getClass();
        // The source is deferred, so it is built per subscription to the replay. replay(1) with
        // refCount lets subscribers share it, and the repository's timeout, unit and computation
        // scheduler are passed to refCount.
        Observable2 observable = Observable2.defer(new EmptyCriteriaCallable<>(repository, criteria)).replay(1)
                .refCount(repository.disposeTimeout, repository.disposeTimeUnit,
                        repository.schedulers.computation());
        Preconditions6.checkExpression(observable, "Observable.defer { exter\u2026Schedulers.computation())");
        return observable;
    }

    public LensRepository(Observable2<LensCoreHandle> lensCore, Marker33 externalImagesRepository,
            ThreadedDispatchers schedulers, long disposeTimeout,
            TimeUnit disposeTimeUnit) {
        Preconditions6.checkParameter(lensCore, "lensCore");
        Preconditions6.checkParameter(externalImagesRepository, "externalImagesRepository");
        Preconditions6.checkParameter(schedulers, "qualifiedSchedulers");
        Preconditions6.checkParameter(disposeTimeUnit, "disposeTimeUnit");

        this.imagesRepository = externalImagesRepository;
        this.schedulers = schedulers;
        this.disposeTimeout = disposeTimeout;
        this.disposeTimeUnit = disposeTimeUnit;

        PublishSubject4<EmptyState7> s1 = PublishSubject4.create();
        Preconditions6.checkExpression(s1, "PublishSubject.create<Action.LoadNextPage>()");
        this.loadNextPageSubject = s1;

        PublishSubject4<EmptyState7> s2 = PublishSubject4.create();
        Preconditions6.checkExpression(s2, "PublishSubject.create<Action.LoadNextPage>()");
        this.nextPageSubject = s2;

        PublishSubject4<MessageBase> s3 = PublishSubject4.create();
        Preconditions6.checkExpression(s3, "PublishSubject.create<Action>()");
        this.actionSubject = s3;

        // The consumer wraps a StreamProcessor built on actionSubject, so callers of
        // getActionConsumer reach the subject through it.
        StreamProcessor objectStreamProcessor =
                new StreamProcessor(this.actionSubject);
        this.actionConsumer = new ConsumerAdapter20(objectStreamProcessor);

        // The lazy values are set up after the subjects, the consumer and the config fields, so
        // each provider holding this repository sees those fields already assigned.
        this.lensCoreLazy = LazyFactory.createLazyDefault(new LensActionSourceSupplier(this, lensCore));
        this.featureLazy = LazyFactory.createLazyDefault(new FeedPageProvider(this));
        this.componentLazy = LazyFactory.createLazyDefault(new ComponentProvider(this));
    }

    @Override
    public ValueConsumer2<MessageBase> getActionConsumer() {
        return this.actionConsumer;
    }

    @Override
    public Observable2<ContextlessBase> observeResults() {
        // Results come from lensCoreLazy, cast to the result stream type.
        return (Observable2) this.lensCoreLazy.getValue();
    }
}
