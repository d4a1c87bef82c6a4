/*
 * Ties a share id and response id to a token that can be reassigned.
 */
package com.zenbelor.model

data class PrivateShareToken(val id: Long, val responseId: Long, var token: String)
