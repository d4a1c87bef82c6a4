/*
 * Snapshot of a live view's id, contents, transformation and selectability.
 */
package com.zenbelor.recorder.core.view.live

data class LiveViewMetadata(
    val liveViewId: Long,
    val contents: ViewContents,
    val transformation: TransformationMetadata,
    val isSelectable: Boolean
)
