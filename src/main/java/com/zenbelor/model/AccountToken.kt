/*
 * Mutable bundle of access, refresh and session tokens with their expiries and scopes, where any
 * field may be null.
 */
package com.zenbelor.model

data class AccountToken(var accessToken: String?,
                        var expiresIn: Long?,
                        var tokenType: String?,
                        var refreshToken: String?,
                        var refreshExpiresIn: Long?,
                        var sessionToken: String?,
                        var scopes: Array<String>?)
