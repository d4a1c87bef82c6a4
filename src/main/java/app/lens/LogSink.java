package app.lens;

import com.belrorix.camerakit.internal.yf7;

public abstract class LogSink {
    public abstract void write(yf7 logLevel, String str);

    public abstract void writeFormatted(yf7 logLevel, String str, Object... objArr);
}
