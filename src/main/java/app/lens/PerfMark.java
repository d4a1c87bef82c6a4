package app.lens;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class PerfMark {
    public static final SentinelHolder perfMarkImpl;

    public static void recordEvent(String str, TimedKey timedKey) {
        perfMarkImpl.getClass();
    }

    public static n90 getTagBuffer() {
        perfMarkImpl.getClass();
        return SentinelHolder.MIN_VALUE_INSTANCE;
    }

    public static TimedKey startSpan(String str) {
        perfMarkImpl.getClass();
        return SentinelHolder.EMPTY_KEY;
    }

    public static TimedKey startTimedSpan(String str, long j) {
        perfMarkImpl.getClass();
        return SentinelHolder.EMPTY_KEY;
    }

    static {
        Level level = Level.WARNING;
        SentinelHolder impl = null;
        Class<?> cls;
        Throwable error;
        try {
            cls = Class.forName("io.perfmark.impl.SecretPerfMarkImpl$PerfMarkImpl");
            error = null;
        } catch (ClassNotFoundException e) {
            level = Level.FINE;
            error = e;
            cls = null;
        } catch (Throwable th3) {
            error = th3;
            cls = null;
        }
        if (cls != null) {
            try {
                impl =
                        cls.asSubclass(SentinelHolder.class).getConstructor(new Class[]{TimedKey.class})
                                .newInstance(new Object[]{SentinelHolder.EMPTY_KEY});
            } catch (Throwable e2) {
                error = e2;
            }
        }
        perfMarkImpl = impl == null ? new SentinelHolder(SentinelHolder.EMPTY_KEY) : impl;
        if (error != null) {
            Logger.getLogger(PerfMark.class.getName()).log(level, "Error during PerfMark.<clinit>", error);
        }
    }
}
