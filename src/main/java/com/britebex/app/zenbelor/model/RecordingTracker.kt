/*
 * A Serializable, immutable record of grid, topic and optional response ids, with counts, string
 * timings, the device and a completion flag.
 */
package com.britebex.app.zenbelor.model

import java.io.Serializable

data class RecordingTracker (
    val gridId: String,
    val topicId: String,
    val responseId: String?,
    val retakeCount: Int,
    val undoCount: Int,
    val videoLength: String,
    val device: String,
    val totalRecordTime: String,
    val segmentCount: Int,
    val segmentTimeCount: String,
    val uploadDuration: String?,
    val complete: Boolean
): Serializable
