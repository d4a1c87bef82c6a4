package app.lens;

import com.belrorix.camerakit.internal.ak4;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class RetryingSubscription extends DelegatingOpener {
    public final ResourceCache resourceCache;
    public final ResourceStore opener;
    public final DefaultsHolder uri;
    public final QualifiedSchedulers qualifiedSchedulers;
    public Disposable retryDisposable;

    public RetryingSubscription(ResourceCache resourceCache, ResourceStore resourceStore, DefaultsHolder defaultsHolder, QualifiedSchedulers qualifiedSchedulers) {
        super(resourceStore);
        Preconditions6.checkParameterNotNull(resourceStore, "opener");
        Preconditions6.checkParameterNotNull(defaultsHolder, "uri");
        Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        this.resourceCache = resourceCache;
        this.opener = resourceStore;
        this.uri = defaultsHolder;
        this.qualifiedSchedulers = qualifiedSchedulers;
        Disposable disposed = Disposables.disposed();
        Preconditions6.checkExpressionNotNull(disposed, "Disposables.disposed()");
        this.retryDisposable = disposed;
    }

    @Override // app.lens.DelegatingOpener
    public synchronized void release() {
        Objects.toString(this.uri);
        this.retryDisposable.dispose();
    }

    @Override // app.lens.DelegatingOpener
    public synchronized void retry() {
        if (this.retryDisposable.isDisposed()) {
            Objects.toString(this.uri);
            Scheduler io = this.qualifiedSchedulers.io();
            ak4 action = new ak4(this);
            Disposable scheduled = io.schedule(new ScheduledAction(action), 5, TimeUnit.SECONDS);
            Preconditions6.checkExpressionNotNull(scheduled, "qualifiedSchedulers.io()\u2026ion, 5, TimeUnit.SECONDS)");
            this.retryDisposable = scheduled;
        }
    }
}
