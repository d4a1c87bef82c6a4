/*
 * Lists upload-related user actions for telemetry, each carrying the camelCase string that
 * getValue returns, such as "uploadErrorRetry" for UPLOAD_ERROR_RETRY. Three constants cover the
 * upload-error choices; the other three cover the background modal and the completion prompt.
 */
package com.zenbelor.core.recorder.upload;

public enum ResponseUploadTelemetryConditions {
    DISMISS_BACKGROUND_MODAL("dismissBackgroundUploadModal"),
    UPLOAD_COMPLETE_CLICK("clickUploadComplete"),
    UPLOAD_COMPLETE_DISMISS("dismissUploadComplete"),
    UPLOAD_ERROR_DOWNLOAD("uploadErrorDownload"),
    UPLOAD_ERROR_RETRY("uploadErrorRetry"),
    UPLOAD_ERROR_DISCARD("uploadErrorDiscard");
    
    private final String value;

    ResponseUploadTelemetryConditions(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
