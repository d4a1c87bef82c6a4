/*
 * Holds the identifiers, creation date and submitter profile of one response as a Serializable
 * value, so it can sit inside a StoredResponseUpload.
 */
package com.zenbelor.core.repository.upload

import java.io.Serializable
import java.util.Date

/**
 * Only creationDate and retakeCount are required; every other field may be null.
 */
data class ResponseDetails(
    val topicId: String?,
    val gridId: String?,
    val parentResponseId: String?,
    val responseId: String?,
    val shareToken: String?,
    val creationDate: Date,
    val firstName: String?,
    val lastName: String?,
    val displayName: String?,
    val email: String?,
    val link: String?,
    val title: String?,
    val ltiToken: String?,
    val retakeCount: Int,
    val active: Boolean?,
    val selfieUrl: String?
) : Serializable
