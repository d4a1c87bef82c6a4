/*
 * Lists the kinds of segment edit; only rearranging is defined.
 */
package com.zenbelor.recorder.core.model

enum class SegmentEditType {
    REARRANGE
}
