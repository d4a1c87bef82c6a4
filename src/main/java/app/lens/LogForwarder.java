package app.lens;

import com.looksery.sdk.Logger;
import com.belrorix.camerakit.internal.wq8;

public final class LogForwarder implements Logger {
    public static final LogForwarder INSTANCE = new LogForwarder();

    @Override
    public final void printMessage(Logger.LogLevel logLevel, String str) {
        LogRelay relay = LogRelay.INSTANCE;
        ProcessLifecycleCallbacks callbacks = LogRelay.callbacks;
        callbacks.accept(new wq8(logLevel, str));
        boolean enabled = LogRelay.enabled;
    }
}
