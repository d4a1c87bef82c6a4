/*
 * Pairs the local selfie and video file paths of one response with its details, recording stats
 * and upload outcome.
 */
package com.zenbelor.core.repository.upload

import com.zenbelor.model.RecordingTracker
import java.io.Serializable

/**
 * The three var fields can change after construction, which alters equals and hashCode results.
 */
data class StoredResponseUpload(
    val id: Long? = null,
    val selfieFilePath: String,
    val videoFilePath: String,
    val responseDetails: ResponseDetails,
    val recordingStats: RecordingTracker,
    val error: String? = null,
    val isUploaded: Boolean = false,
    var comment: String? = null,
    var filteredCharacters: List<Int> = emptyList(),
    var privateComment: Boolean = false
) : Serializable
