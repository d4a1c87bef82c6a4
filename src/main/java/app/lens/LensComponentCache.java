/*
 * Caches two components that are built on first use from a CameraComponent source: a
 * QualifiedSchedulers for text input and a LensActionStream over the lens core signal. Each
 * accessor reads its volatile holder; while the holder still has its LazyUninitialized sentinel,
 * the accessor locks that sentinel, checks again, builds the value and stores it through
 * ScopedProvider.checkRecursiveResult. Once a holder is filled, later calls return the stored
 * object without locking.
 */
package app.lens;

import com.belrorix.camerakit.internal.AbstractFeature;

public final class LensComponentCache extends BaseComponent {
    // lazily created instances, guarded by double-checked locking
    public volatile Object lensCoreHolder = new LazyUninitialized();
    public volatile Object textInputHolder = new LazyUninitialized();
    public volatile Object analyticsHolder = new LazyUninitialized();
    public final Observable<ItemListener> featureProvider;
    public final EmptyMarker4 componentSource;

    /**
     * Requires componentSource to be a CameraComponent whose config is a DefaultCameraCallback;
     * otherwise the casts throw ClassCastException on the first call.
     */
    public final QualifiedSchedulers textInputComponent() {
        Object instance = this.textInputHolder;
        if (instance instanceof LazyUninitialized) {
            // Locking the sentinel makes only first-use callers contend; the second read below
            // picks up a value stored while this thread waited.
            synchronized (instance) {
                Object current = this.textInputHolder;
                if (current instanceof LazyUninitialized) {
                    CameraCallback schedulersProvider = ((CameraComponent) componentSource).getConfig();
                    AbstractFeature attributedFeature = ((CameraComponent) componentSource).getExecutor();
                    Preconditions6.checkNotNullParameter(schedulersProvider, "schedulersProvider");
                    Preconditions6.checkNotNullParameter(attributedFeature, "attributedFeature");
                    // The schedulers are obtained for a callsite tagged TextInputComponent.
                    Callsite callsite = attributedFeature.withTag("TextInputComponent");

                    current = ((DefaultCameraCallback) schedulersProvider).scheduleAt(callsite);
                    // This caller gets the freshly built value, while the holder keeps whatever
                    // checkRecursiveResult returns.
                    this.textInputHolder = ScopedProvider.checkRecursiveResult(this.textInputHolder, current);
                }

                instance = current;
            }
        }

        return (QualifiedSchedulers) instance;
    }

    public final LensActionSource lensCoreComponent() {
        Object instance = this.lensCoreHolder;
        if (instance instanceof LazyUninitialized) {
            synchronized (instance) {
                Object current = this.lensCoreHolder;
                if (current instanceof LazyUninitialized) {
                    // Requires componentSource to be a CameraComponent, and the lens core signal
                    // must be non-null.
                    Observable<LensCore> lensCore = ((CameraComponent) componentSource).lensCoreSignal();
                    Preconditions6.checkNotNullParameter(lensCore, "lensCore");
                    LensActionStream stream = new LensActionStream(lensCore);
                    // checkRecursiveResult receives the holder, which still has its sentinel, plus
                    // the new stream; the stream itself is returned to this caller.
                    this.lensCoreHolder = ScopedProvider.checkRecursiveResult(this.lensCoreHolder, stream);
                    current = stream;
                }

                instance = current;
            }
        }

        return (LensActionSource) instance;
    }

    /**
     * Only stores its collaborators; nothing is built until an accessor is first called.
     */
    public LensComponentCache(EmptyMarker4 componentSource, Observable<ItemListener> featureSignal) {
        this.featureProvider = featureSignal;
        this.componentSource = componentSource;
    }

}
