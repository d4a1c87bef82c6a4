/*
 * Holds a person's primary email and family, full and given names, each optional and tagged with
 * an upper-case LIS_PERSON key.
 */
package com.zenbelor.model

import com.google.gson.annotations.SerializedName as c_2

data class CanvasPayload (
        @c_2("LIS_PERSON_CONTACT_EMAIL_PRIMARY")
        val email: String?,
        @c_2("LIS_PERSON_NAME_FAMILY")
        val familyName: String?,
        @c_2("LIS_PERSON_NAME_FULL")
        val fullName: String?,
        @c_2("LIS_PERSON_NAME_GIVEN")
        val givenName: String?
)
