/*
 * Final checked exception with no fields or behavior beyond Exception itself.
 */
package com.zenbelor.core.recorder.upload.mediator;

public final class NotAllFilesUploaded extends Exception {
    public static final int $stable = 0;
}
