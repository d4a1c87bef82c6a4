/*
 * Holds the user read from a decoded token, null when absent.
 */
package com.zenbelor.model

import jj.c_2

data class DecodedOAuthToken(
    @c_2("user") val user: User? = null
)
