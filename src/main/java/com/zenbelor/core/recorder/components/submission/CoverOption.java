/*
 * Enumerates the four cover choices a submission can use, in declaration order.
 */
package com.zenbelor.core.recorder.components.submission;

public enum CoverOption {
    FRAME,
    UPLOAD_IMAGE,
    SELFIE,
    NAMETAGE
}
