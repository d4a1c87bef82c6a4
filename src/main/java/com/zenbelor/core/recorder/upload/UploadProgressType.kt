/*
 * Tags upload progress as belonging to the video, the selfie, or both together.
 */
package com.zenbelor.core.recorder.upload

enum class UploadProgressType {
    VIDEO, SELFIE, COMBINED
}
