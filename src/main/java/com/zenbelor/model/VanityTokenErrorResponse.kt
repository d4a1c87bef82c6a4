/*
 * Pairs a vanity token error with its resource and control settings.
 */
package com.zenbelor.model

data class VanityTokenErrorResponse(
    val error: VanityTokenError,
    val resource: VanityTokenResource,
    val accessControl: AccessControlType?,
    val guestControl: GuestControl,
)
