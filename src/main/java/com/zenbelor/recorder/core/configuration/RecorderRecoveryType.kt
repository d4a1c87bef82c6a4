/*
 * Choices for handling leftover segments: show UI, recover them, or delete them.
 */
package com.zenbelor.recorder.core.configuration

enum class RecorderRecoveryType {
    SHOW_UI,
    RECOVER_SEGMENTS,
    DELETE_SEGMENTS,
}
