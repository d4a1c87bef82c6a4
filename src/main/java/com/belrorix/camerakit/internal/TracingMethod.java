/*
 * Tracing methods, each with a lowercase name; the static methodOf returns that name, for example
 * "systrace" for SYSTRACE.
 */
package com.belrorix.camerakit.internal;

import app.lens.UnusedHolder2;

public enum TracingMethod {
    PLOG("plog"),
    SYSTRACE("systrace"),
    STATISTICAL("statistical");

    public static final UnusedHolder2 Companion = new UnusedHolder2();
    private final String method;

    private TracingMethod(String method) {
        this.method = method;
    }

    public static final String methodOf(TracingMethod tracingMethod) {
        return tracingMethod.method;
    }
}
