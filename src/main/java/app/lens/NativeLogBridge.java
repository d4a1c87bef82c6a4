package app.lens;

import com.looksery.sdk.Logger;
import com.belrorix.camerakit.internal.wq8;

public final class NativeLogBridge implements EventMarker2 {
    public final Clock2 clock;
    public final Observable<NativeLog> logs;

    public NativeLogBridge(Clock2 clock2, Observable<wq8<Logger.LogLevel, String>> observable) {
        Preconditions6.checkNotNullParameter(clock2, "clock");
        Preconditions6.checkNotNullParameter(observable, "nativeLogs");
        this.clock = clock2;
        Observable q0 = observable.q0(new LogEntryMapper<>(this));
        Preconditions6.checkNotNullExpressionValue(q0, "nativeLogs.map { (logLev\u2026gLevel, logMessage)\n    }");
        this.logs = q0;
    }
}
