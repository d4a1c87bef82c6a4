package app.lens;

import com.looksery.sdk.Logger;
import com.belrorix.camerakit.internal.Pair2;
import com.belrorix.camerakit.internal.SdkLogLevel;

import java.util.concurrent.TimeUnit;

public final class LogEntryMapper<T, R> implements Mapper2 {
    public final NativeLogBridge timeProvider;

    public LogEntryMapper(NativeLogBridge nativeLogBridge) {
        this.timeProvider = nativeLogBridge;
    }

    @Override
    public Object apply(Object obj) {
        Pair2 pair = (Pair2) obj;
        Preconditions6.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        Logger.LogLevel component1 = (Logger.LogLevel) pair.first;
        String component2 = (String) pair.second;
        String levelName = component1.name();
        // Look up the SDK level with the same name, falling back to DEBUG.
        SdkLogLevel[] levels = SdkLogLevel.values();
        SdkLogLevel matched = null;
        for (int i = 0; i < 5; i++) {
            if (Preconditions6.isEqual(levels[i].name(), levelName)) {
                matched = levels[i];
                break;
            }
        }
        SdkLogLevel sdkLogLevel = matched == null ? SdkLogLevel.DEBUG : matched;
        return new NativeLog(this.timeProvider.clock.now(TimeUnit.MILLISECONDS), sdkLogLevel, component2);
    }
}
