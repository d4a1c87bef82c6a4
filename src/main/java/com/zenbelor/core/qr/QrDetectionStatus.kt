/*
 * Three outcomes of a QR search, held by DetectedViewState.status.
 */
package com.zenbelor.core.qr

enum class QrDetectionStatus {
    NO_QR_FOUND, AUGMENTED_IMAGE_DETECTED, QR_ERROR
}
