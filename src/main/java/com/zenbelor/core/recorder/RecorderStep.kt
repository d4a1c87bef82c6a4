/*
 * Closed set of recorder steps. Only the nametag step carries data, namely its text.
 */
package com.zenbelor.core.recorder

sealed class RecorderStep {
    object RecordStep : RecorderStep()
    object FormStep : RecorderStep()
    object UploadStep : RecorderStep()
    object ReviewStep : RecorderStep()
    class NametagStep(val nametagText: String) : RecorderStep()
}
