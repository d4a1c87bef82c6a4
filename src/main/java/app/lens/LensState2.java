/*
 * Mutable holder for pending load and save subjects, a load subject and observable, lazily
 * resolved lens and id list, counters and flags; lensOf and getIds read the lazy holders and cast
 * their values.
 */
package app.lens;

import java.util.List;

import app.lens.ji4;
import app.lens.sp2;

public final class LensState2 {

    public SubjectHolder<BaseBinding<EncodedOutput>> pendingLoads;

    public SubjectHolder<BaseBinding<EncodedOutput>> pendingSaves;

    public ValueHolder lensLazy;

    public ValueHolder idsLazy;

    public sp2<?, EncodedOutput> loadSubject;

    public ji4<Lens> loadObservable;

    public int itemCount;

    public int pageIndex;

    public boolean isActive;
    public com.belrorix.camerakit.internal.k77 scheduler;
    public boolean isLocked;
    public boolean isLoaded;

    public static final Lens lensOf(LensState2 state) {
        // Throws NullPointerException if lensLazy was never set, and ClassCastException if it
        // holds something other than a Lens.
        return (Lens) state.lensLazy.getValue();
    }

    public final List<Long> getIds() {
        // The cast does not check element types; a non-Long element fails only when it is read as
        // a Long.
        return (List) this.idsLazy.getValue();
    }
}
