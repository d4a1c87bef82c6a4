/*
 * Reads an error object's nested message and user email lists through null-safe accessors that
 * return the first entry or null.
 */
package com.britebex.app.zenbelor.model

import java.io.Serializable

class StudentBlockedErrorResponse : Serializable {
    private var error: StudentBlockedErrorResponseList? = null

    /**
     * False when error or messages is null, or when messages is empty.
     */
    fun hasErrors(): Boolean = error?.messages?.isNotEmpty() ?: false

    fun getEmail(): String? = error?.model?.userEmail?.firstOrNull()

    fun getErrorMessage(): String? = error?.messages?.firstOrNull()

    private class StudentBlockedErrorResponseModel {
        var userEmail: List<String>? = null
    }

    private class StudentBlockedErrorResponseList {
        internal val model: StudentBlockedErrorResponseModel? = null
        var messages: List<String>? = null
    }
}
