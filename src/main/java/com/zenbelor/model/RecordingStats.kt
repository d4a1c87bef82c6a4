/*
 * Bundles a recording's counts and timings with its grid, topic, user and response ids; only
 * complete and metadata must be non-null.
 */
package com.zenbelor.model

data class RecordingStats(
    val gridId: Int?,
    val topicId: Int?,
    val userId: Int?,
    val responseId: Int?,
    val retakeCount: Int?,
    val videoLength: Int?,
    val uploadDuration: Int?,
    val totalRecordTime: Int?,
    val undoCount: Int?,
    val segmentCount: Int?,
    val segmentTimeCount: Int?,
    val complete: Boolean,
    val device: String?,
    val metadata: Metadata
)
