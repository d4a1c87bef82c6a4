/*
 * Sealed exception hierarchy for vanity token failures, so callers can match every case
 * exhaustively with when.
 */
package com.zenbelor.model

sealed class VanityTokenExceptions : Exception() {
    object NetworkConnectionException : VanityTokenExceptions()
    object JoinCodeNotFoundException : VanityTokenExceptions()
    object UnknownJoinCodeException : VanityTokenExceptions()
    /**
     * Class cases, unlike the singleton objects, carry per-failure data such as the access control
     * type or the mixtape id.
     */
    class UnAuthedPublicResourceException(val accessControlType: AccessControlType) : VanityTokenExceptions()
    class ResourceProtectedException(val errorResponse: VanityTokenErrorResponse) : VanityTokenExceptions()
    class MixtapeProtectedException(val joinCode: String, val id: Long) : VanityTokenExceptions()
}
