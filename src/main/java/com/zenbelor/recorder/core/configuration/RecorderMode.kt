/*
 * Selects whether the recorder captures video, video plus photo, or photos only.
 */
package com.zenbelor.recorder.core.configuration

enum class RecorderMode {
    VideoOnly,
    VideoWithPhoto,
    PhotoOnly
}
