/*
 * Builds the close-button parts on first use and caches them: the store, the scheduler set and a
 * visibility transformer. The transformer is fed by the hide signal and the lifecycle state
 * stream. Each getter uses double-checked locking on a volatile field that starts as its own
 * EmptyHolder17 sentinel. Racing callers of one getter serialize on that sentinel, and the later
 * one re-reads the field before building anything. getTransformer calls getSchedulers, so the
 * scheduler set is built first when it is missing.
 */
package app.lens;

import com.belrorix.camerakit.internal.AbstractFeature;

public final class LazyCloseButtonSource extends ViewModelHolder {
    public final Observable2<ActionStream> events;
    public final ContextProvider lifecycle;
    public final Observable2<Boolean> hideSignal;
    /**
     * Each field starts with a separate sentinel object. That object serves both as the "not yet
     * built" marker and as the lock for that field alone.
     */
    public volatile Object schedulers = new EmptyHolder17();
    public volatile Object transformer = new EmptyHolder17();
    public volatile Object placeholder = new EmptyHolder17();
    public volatile Object subject = new EmptyHolder17();

    public LazyCloseButtonSource(ContextProvider contextProvider, Observable2<Boolean> hideSignal, Observable2<ActionStream> events) {
        this.events = events;
        this.lifecycle = contextProvider;
        this.hideSignal = hideSignal;
    }

    @Override
    public ReducerStore getStore() {
        ReducerStore store;
        Object obj = this.subject;
        if (obj instanceof EmptyHolder17) {
            // Locks the sentinel that was just read, then re-reads the field in case another
            // thread finished building while this one waited.
            synchronized (obj) {
                Object obj2 = this.subject;
                if (obj2 instanceof EmptyHolder17) {
                    // This call returns the controller it just created, whatever
                    // checkRecursiveResult stores in the field.
                    obj2 = new CloseButtonController();
                    this.subject = ScopedValues.checkRecursiveResult(this.subject, obj2);
                }
                store = (ReducerStore) obj2;
            }
        } else {
            store = (ReducerStore) obj;
        }
        return store;
    }

    public final StreamTransformer<AbstractBase10, AbstractBase10> getTransformer() {
        Object obj = this.transformer;
        // Once the field holds a built value, this fast path returns it without locking. The
        // volatile read makes the fully built object visible to the caller.
        if (obj instanceof EmptyHolder17) {
            synchronized (obj) {
                Object obj2 = this.transformer;
                if (obj2 instanceof EmptyHolder17) {
                    // Building the transformer needs the schedulers, so this may first build them
                    // under their own sentinel lock while this lock is held.
                    Observable2<CameraLifecycleEvent> stateStream = this.lifecycle.getStateStream();
                    ThreadedDispatchers qualifiedSchedulers = getSchedulers();
                    Observable2<Boolean> hideSignal = this.hideSignal;
                    CameraVisibilityTransformer visibilityTransformer = new CameraVisibilityTransformer(hideSignal, stateStream, qualifiedSchedulers);
                    this.transformer = ScopedValues.checkRecursiveResult(this.transformer, visibilityTransformer);
                    obj2 = visibilityTransformer;
                }
                obj = obj2;
            }
        }
        return (StreamTransformer) obj;
    }

    public final ThreadedDispatchers getSchedulers() {
        Object obj = this.schedulers;
        if (obj instanceof EmptyHolder17) {
            synchronized (obj) {
                Object obj2 = this.schedulers;
                if (obj2 instanceof EmptyHolder17) {
                    CameraCallback config = this.lifecycle.getConfig();
                    AbstractFeature executor = this.lifecycle.getExecutor();
                    // The schedulers come from the lifecycle config scheduling the executor tagged
                    // "CloseButtonComponent". The config is cast to ScheduledExecutor, and the
                    // cast fails for any other type.
                    TaggedFeature feature = executor.withTag("CloseButtonComponent");
                    obj2 = ((ScheduledExecutor) config).scheduleAt(feature);
                    this.schedulers = ScopedValues.checkRecursiveResult(this.schedulers, obj2);
                }
                obj = obj2;
            }
        }
        return (ThreadedDispatchers) obj;
    }
}
