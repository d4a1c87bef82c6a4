/*
 * Holds an optional access token plus client credentials, which Gson writes under snake_case JSON
 * keys.
 */
package com.zenbelor.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

data class TokenRequestBody(
    @c_2("access_token")
    val accessToken: String?,
    @c_2("client_id")
    val clientId: String,
    @c_2("client_secret")
    val clientSecret: String
) : Serializable
