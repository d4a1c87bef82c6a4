/*
 * A checked, final exception type carrying nothing beyond what Exception provides.
 */
package com.zenbelor.core.recorder.upload.mediator;

public final class FileUploadException extends Exception {
    public static final int $stable = 0;
}
