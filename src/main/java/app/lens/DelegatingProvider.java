/*
 * Supplies one of three objects from a DefaultLensesComponent, picked by the index fixed at
 * construction. Case 0 builds and caches an image-processing observable, case 1 builds and caches
 * a lens cache, and case 2 asks the component for its lens-core observable on every call. Cases 0
 * and 1 use double-checked initialization: they read a field holding a LazyUninitialized sentinel,
 * lock that sentinel, re-read the field, and build only if it is still uninitialized. Case 0 fills
 * two SessionModule caches the same way first.
 */
package app.lens;

import android.content.Context;
import com.belrorix.camerakit.internal.LensesComponentFactory;

public final class DelegatingProvider<T> implements ValueProvider4<T> {

    /**
     * Component whose cache fields and factory methods each case reads.
     */
    public final DefaultLensesComponent component;
    /**
     * Only 0, 1 and 2 are valid; any other value makes get throw AssertionError.
     */
    public final int providerIndex;

    public DelegatingProvider(DefaultLensesComponent component, int i) {
        this.component = component;
        this.providerIndex = i;
    }

    @Override public T get() {
        switch (this.providerIndex) {
            case 0: {
                DefaultLensesComponent component2 = this.component;
                T result2 = (T) component2.mediaPickerCache;
                // Fast path: anything other than the sentinel is already built and is returned
                // without locking.
                if (result2 instanceof LazyUninitialized) {
                    // Locks the sentinel instance itself and re-reads the field, so a thread that
                    // waited here returns the value a faster thread stored instead of building
                    // another.
                    synchronized (result2) {
                        T result3 = (T) component2.mediaPickerCache;
                        if (result3 instanceof LazyUninitialized) {
                            // appComponent must be a SessionModule; otherwise each cast here
                            // throws ClassCastException.
                            Context context = ((SessionModule) component2.appComponent).appContext;
                            Constants processing = component2.screenProcessing();
                            Marker6 engine = ((SessionModule) component2.appComponent).getMediaEngine();
                            SessionModule module = (SessionModule) component2.appComponent;
                            Object obj = module.lensCache;
                            // Same double-checked pattern for the module's lensCache, which gets a
                            // DefaultImageProcessor the first time through.
                            if (obj instanceof LazyUninitialized) {
                                synchronized (obj) {
                                    Object created = module.lensCache;
                                    if (created instanceof LazyUninitialized) {
                                        created = new DefaultImageProcessor();
                                        module.lensCache = ScopedProvider.checkRecursiveResult(module.lensCache, created);
                                    }
                                    obj = created;
                                }
                            }
                            ImageProcessor processor = (ImageProcessor) obj;
                            SessionModule module2 = (SessionModule) component2.appComponent;
                            Object obj2 = module2.lensRepositoryCache;
                            if (obj2 instanceof LazyUninitialized) {
                                synchronized (obj2) {
                                    Object created = module2.lensRepositoryCache;
                                    if (created instanceof LazyUninitialized) {
                                        // lensRepositoryCache is filled once with
                                        // GlWrapper.getInstance, then reused.
                                        created = GlWrapper.getInstance();
                                        module2.lensRepositoryCache = ScopedProvider.checkRecursiveResult(module2.lensRepositoryCache, created);
                                    }
                                    obj2 = created;
                                }
                            }
                            // Combines the context, the two module values resolved above, and the
                            // other component and module collaborators; those are fetched fresh on
                            // this call.
                            result3 = (T) LensesComponentFactory.createImageProcessorObservable(context, processing, engine, processor,
                                    (GlWrapper) obj2,
                                    component2.cameraLifecycleSubject(),
                                    component2.errorReporter(),
                                    ((SessionModule) component2.appComponent).getOperationalReporter(),
                                    ((SessionModule) component2.appComponent).getMetricsReporter(),
                                    component2.processorSizeObservable(),
                                    component2.displayRotationObservable(),
                                    ((SessionModule) component2.appComponent).getSchedulers(),
                                    ((SessionModule) component2.appComponent).attributedFeature);
                            // Storing through checkRecursiveResult replaces the sentinel, so later
                            // calls take the fast path.
                            component2.mediaPickerCache = ScopedProvider.checkRecursiveResult(component2.mediaPickerCache, result3);
                            return result3;
                        }
                        return result3;
                    }
                }
                return result2;
            }
            case 1: {
                DefaultLensesComponent component3 = this.component;
                Object obj3 = component3.defaultScreenRegionCache;
                if (obj3 instanceof LazyUninitialized) {
                    synchronized (obj3) {
                        Object obj4 = component3.defaultScreenRegionCache;
                        if (obj4 instanceof LazyUninitialized) {
                            // Builds the lens cache from the component, its lens configuration and
                            // its state recorder, inside the lock.
                            obj4 = LensesComponentFactory.createLensCache(component3, component3.lensConfiguration(), component3.lensStateRecorder());
                            component3.defaultScreenRegionCache = ScopedProvider.checkRecursiveResult(component3.defaultScreenRegionCache, obj4);
                        }
                        return (T) obj4;
                    }
                }
                return (T) obj3;
            }
            case 2: {
                // Not cached here; every call goes to lensCoreObservable.
                return (T) this.component.lensCoreObservable();
            }
            default: {
                throw new AssertionError(this.providerIndex);
            }
        }
    }
}
