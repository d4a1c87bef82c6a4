package com.belrorix.camerakit.internal;

/**
 * Log severities, declared in order from DEBUG to ERROR.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
