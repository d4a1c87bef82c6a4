/*
 * Builds the report subject, registers a ReportListener bound to this store with the lens core,
 * and prepares lazy state through gk5.b with a ReportsInitializer.
 */
package app.lens;

import com.belrorix.camerakit.internal.ReportListener;
import com.belrorix.camerakit.internal.ReportsInitializer;

public final class ReportStore implements ReportProvider {
    public final gv3<LensReport> reports;
    public final a85 lazyState;

    public ReportStore(LensCore lensCore) {
        ol5.i(lensCore, "lensCore");
        // reports is assigned before the listener is registered, so it is already set when this
        // store is handed to ReportListener.
        gv3 subject = uu1.F0().D0();
        ol5.g(subject, "PublishSubject.create<An\u2026.Report>().toSerialized()");
        this.reports = subject;
        lensCore.addReportListener(new ReportListener(this));
        this.lazyState = gk5.b(new ReportsInitializer(this));
    }
}
