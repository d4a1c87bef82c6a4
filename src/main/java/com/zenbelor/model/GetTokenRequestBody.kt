package com.zenbelor.model

/**
 * Request body used to get a token for a topic.
 */
data class GetTokenRequestBody(
    val topic: String
)
