/*
 * Turns a lenses debug mode into a stream of LensesPayload read from a raw resource. The payload
 * is read with the parent CameraComponent's context and handed to lensSource.v. Both T and c0 are
 * then given the shared scheduler from QualifiedSchedulers.
 */
package app.lens;

public final class LensesFetcher<T, R> implements xn5<com.belrorix.camerakit.internal.de4, k_2<? extends LensesPayload>> {
    public final DebugModeBinder parentComponent;
    public final ty6 lensSource;
    public final QualifiedSchedulers scheduler;

    public LensesFetcher(DebugModeBinder parentComponent, ty6 lensSource, QualifiedSchedulers scheduler) {
        this.parentComponent = parentComponent;
        this.lensSource = lensSource;
        this.scheduler = scheduler;
    }

    @Override
    public final k_2<? extends LensesPayload> a(com.belrorix.camerakit.internal.de4 lensesDebugMode) {
        ol5.i(lensesDebugMode, "lensesDebugMode");
        // The internal debug mode reads its lenses from a separate resource.
        int resourceId = lensesDebugMode == com.belrorix.camerakit.internal.de4.INTERNAL_DEBUG ? com.belrorix.camerakit.l_2.x : com.belrorix.camerakit.l_2.j0;
        ParentComponent component = this.parentComponent.parentComponent;
        // If the parent component was never set, ol5.h is called with the field name, and if that
        // returns, throw null raises a NullPointerException.
        if (component == null) {
            ol5.h("parentComponent");
            throw null;
        }
        return this.lensSource.v(RawResourceReader.read(resourceId, LensesPayload.class, true, ((CameraComponent) component).context, false, true, false)).T(this.scheduler.sharedScheduler()).c0(this.scheduler.sharedScheduler());
    }
}
