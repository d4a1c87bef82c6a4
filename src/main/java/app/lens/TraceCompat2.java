/*
 * Looks up android.os.Trace methods by reflection, each lookup wrapped through
 * LazyFactory.wrapForSerialization, and exposes tracing entry points. supported is set to true
 * unconditionally in the static block, so every public method takes its first branch:
 * beginSectionCookie returns -1 and the others return without effect.
 */
package app.lens;

import android.os.Trace;

import java.lang.reflect.Method;

public abstract class TraceCompat2 {

    /**
     * Both share the (long, String, int) parameter list; findTraceMethod yields null when the
     * platform lacks the method.
     */
    public static final LazyValue<Method> asyncTraceBeginMethod =
            LazyFactory.wrapForSerialization(
                    () ->
                            findTraceMethod(
                                    "asyncTraceBegin", new Class[] {long.class, String.class, int.class}));

    public static final LazyValue<Method> asyncTraceEndMethod =
            LazyFactory.wrapForSerialization(
                    () ->
                            findTraceMethod(
                                    "asyncTraceEnd", new Class[] {long.class, String.class, int.class}));

    public static final boolean supported;

    static {
        LazyFactory.wrapForSerialization(
                () ->
                        findTraceMethod(
                                "traceCounter", new Class[] {long.class, String.class, int.class}));
        supported = true;
    }

    public static int beginSectionCookie(String sectionName) {
        if (supported) {
            // -1 is returned for every section name, including null.
            return -1;
        } else {
            throw null;
        }
    }

    public static void traceMarker(String sectionName) {
        if (supported) {

        } else {
            throw null;
        }
    }

    public static void endSection() {
        if (supported) {

        } else {
            throw null;
        }
    }

    public static void setTraceCounter(String counterName, int counterValue) {
        if (supported) {

        } else {
            throw null;
        }
    }

    public static Method findTraceMethod(String methodName, Class<?>... parameterTypes) {
        Method method = null;
        try {
            // Any Exception, such as NoSuchMethodException or SecurityException, leaves the result
            // null instead of propagating.
            method = Trace.class.getMethod(methodName, parameterTypes);
        } catch (Exception unused) {
            // Method not available on this platform version.
        }
        return method;
    }
}
