/*
 * Error payload that pairs a status code and its messages with a per-step detail model.
 */
package com.zenbelor.model

data class AccountTypeErrorResponse(
        val status: Int,
        val messages: ArrayList<String>,
        val model: AccountTypeErrorResponseModel
)
