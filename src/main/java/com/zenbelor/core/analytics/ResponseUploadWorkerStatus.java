package com.zenbelor.core.analytics;

/**
 * Status of a response upload worker.
 */
public enum ResponseUploadWorkerStatus {
    /**
     * The upload worker is starting.
     */
    STARTING,

    /**
     * The upload succeeded.
     */
    SUCCESS,

    /**
     * The upload failed.
     */
    FAILURE
}
