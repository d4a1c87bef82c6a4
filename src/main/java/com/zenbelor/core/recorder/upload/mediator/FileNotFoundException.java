/*
 * Final checked exception that adds no state to its Exception base.
 */
package com.zenbelor.core.recorder.upload.mediator;

public final class FileNotFoundException extends Exception {
    public static final int $stable = 0;
}
