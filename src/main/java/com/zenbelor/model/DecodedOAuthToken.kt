/*
 * Holds the user read from a decoded token, null when absent.
 */
package com.zenbelor.model

import com.google.gson.annotations.SerializedName as c_2

data class DecodedOAuthToken(
    @c_2("user") val user: User? = null
)
