/*
 * Holds a single Long authentication id tagged with the key "aupi".
 */
package com.zenbelor.model

import com.google.gson.annotations.SerializedName as c_2

data class AuthToken(
        @c_2("aupi")
        val authId: Long
)
