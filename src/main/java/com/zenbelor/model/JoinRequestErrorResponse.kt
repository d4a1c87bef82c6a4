/*
 * Pairs a status code and message list with a structured error model.
 */
package com.zenbelor.model

data class JoinRequestErrorResponse(
    val status: Int,
    val messages: ArrayList<String>,
    val model: JoinRequestErrorResponseModel
)
