package app.lens;

import com.belrorix.camerakit.internal.LogLevel;
import com.belrorix.camerakit.internal.TraceEventSeverity;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.logging.Level;

public final class TracerLogHandler extends LogSink {
    @Override
    public void write(LogLevel logLevel, String message) {
        TypeIdentifier clazz = this.tracer.typeIdentifier;
        Level julLevel = toJulLevel(logLevel);
        if (Tracer.logger.isLoggable(julLevel)) {
            Tracer.log(clazz, julLevel, message);
        }
        if (logLevel != LogLevel.DEBUG && this.tracer.isEnabled()) {
            int ordinal = logLevel.ordinal();
            TraceEventSeverity severity = ordinal != 2
                    ? ordinal != 3 ? TraceEventSeverity.CT_INFO : TraceEventSeverity.CT_ERROR
                    : TraceEventSeverity.CT_WARNING;
            Long timestampNanos = ((SystemNanoClock) this.time).nanoTime();
            Preconditions3.checkNotNull(message, "description");
            Preconditions3.checkNotNull(severity, "severity");
            Preconditions3.checkNotNull(timestampNanos, "timestampNanos");
            Preconditions3.checkState(true, "at least one of channelRef and subchannelRef must be null");
            CalloutItem event = new CalloutItem(message, severity, timestampNanos, null, null);
            synchronized (this.tracer.lock) {
                Collection<CalloutItem> events = this.tracer.events;
                if (events != null) {
                    events.add(event);
                }
            }
        }
    }

    @Override
    public void writeFormatted(LogLevel logLevel, String message, Object... args) {
        Level julLevel = toJulLevel(logLevel);
        // The message is only formatted when it will be traced or logged
        write(logLevel, (logLevel != LogLevel.DEBUG && this.tracer.isEnabled()) || Tracer.logger.isLoggable(julLevel)
                ? MessageFormat.format(message, args)
                : null);
    }

    public TracerLogHandler(Tracer tracer, Sentinel2 sentinel2) {
        Preconditions3.checkNotNull(tracer, "tracer");
        Preconditions3.checkNotNull(sentinel2, "time");
        this.tracer = tracer;
        this.time = sentinel2;
    }

    public static Level toJulLevel(LogLevel logLevel) {
        int ordinal = logLevel.ordinal();
        if (ordinal != 2) {
            if (ordinal != 3) {
                return Level.FINEST;
            }
            return Level.FINE;
        }
        return Level.FINER;
    }

    public final Tracer tracer;
    public final Sentinel2 time;
}
