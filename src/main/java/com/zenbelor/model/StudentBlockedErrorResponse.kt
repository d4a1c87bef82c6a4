/*
 * Holds a nested error body and exposes only whether it has messages, its first message and its
 * first user email.
 */
package com.zenbelor.model

import java.io.Serializable

class StudentBlockedErrorResponse : Serializable {
    private var error: StudentBlockedErrorResponseList? = null

    fun hasErrors(): Boolean {
        // A null at any level counts as having no errors.
        return error?.messages?.isNotEmpty() == true
    }

    fun getErrorMessage(): String? {
        // getOrNull yields null rather than throwing on an empty list.
        return error?.messages?.getOrNull(0)
    }

    fun getEmail(): String? {
        return error?.model?.userEmail?.getOrNull(0)
    }

    private class StudentBlockedErrorResponseList {
        internal val model: StudentBlockedErrorResponseModel? = null
        var messages: List<String>? = null
    }

    private class StudentBlockedErrorResponseModel {
        var userEmail: List<String>? = null
    }
}
