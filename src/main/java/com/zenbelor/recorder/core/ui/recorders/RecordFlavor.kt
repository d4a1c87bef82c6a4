/*
 * Four record flavors: video, selfie, nametag and photo import.
 */
package com.zenbelor.recorder.core.ui.recorders

enum class RecordFlavor {
    VIDEO,
    SELFIE,
    NAMETAG,
    IMPORT_PHOTO
}
