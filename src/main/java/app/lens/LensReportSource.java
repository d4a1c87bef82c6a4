/*
 * Keeps reports in a serialized publish subject, attaches an mk4 for this source to the engine,
 * and creates the reporter lazily from an nk4.
 */
package app.lens;

import com.belrorix.camerakit.internal.mk4;
import com.belrorix.camerakit.internal.nk4;

public final class LensReportSource implements LensMarker8 {
    public final SerializedSubject<AbstractBase12> reportSubject;
    public final LazyValue reporter;

    public LensReportSource(LensEngine lensCore) {
        Preconditions6.checkNotNull(lensCore, "lensCore");
        SerializedSubject<AbstractBase12> subject = PublishSubject4.create().toSerialized();
        Preconditions6.checkNotNullValue(subject, "PublishSubject.create<Fa\u2026.Report>().toSerialized()");
        this.reportSubject = subject;
        // The subject is assigned before attach, so it is already set if mk4 reaches it.
        lensCore.attach(new mk4(this));
        this.reporter = LazyFactory.createLazyDefault(new nk4(this));
    }
}
