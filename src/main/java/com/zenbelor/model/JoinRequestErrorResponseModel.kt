/*
 * Holds an optional list of base error messages, null by default.
 */
package com.zenbelor.model

data class JoinRequestErrorResponseModel(
    var base: List<String>? = null
) {
    companion object{
        val ALREADY_MEMBER = "User is already a member of this grid"
    }
}
