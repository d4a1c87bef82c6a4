/*
 * Pairs an id and a responseId with a token, which is the only mutable field.
 */
package com.britebex.app.zenbelor.model

data class PrivateShareToken(
    val id: Long,
    val responseId: Long,
    var token: String
)
