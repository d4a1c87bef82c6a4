/*
 * Lists the access-control types. Each one maps to a lowercase wire string through Gson's
 * serialized-name annotation, and the companion can look a type up from that string.
 */
package com.zenbelor.model

import com.google.gson.annotations.SerializedName as c_2

enum class AccessControlType {
    @c_2("student") ACCESS_CONTROL_TYPE_STUDENT,
    @c_2("domain") ACCESS_CONTROL_TYPE_DOMAIN,
    @c_2("pln") ACCESS_CONTROL_TYPE_PLN,
    @c_2("password_pln") ACCESS_CONTROL_TYPE_PASSWORD_PLN,
    @c_2("password") ACCESS_CONTROL_TYPE_PASSWORD,
    @c_2("guest") ACCESS_CONTROL_TYPE_GUEST,
    @c_2("password_guest") ACCESS_CONTROL_TYPE_PASSWORD_GUEST;

    companion object {
        @JvmStatic
        fun fromSerializedName(type: String): AccessControlType {
            return when (type) {
                "student" -> ACCESS_CONTROL_TYPE_STUDENT
                "domain" -> ACCESS_CONTROL_TYPE_DOMAIN
                "pln" -> ACCESS_CONTROL_TYPE_PLN
                "password_pln" -> ACCESS_CONTROL_TYPE_PASSWORD_PLN
                "password" -> ACCESS_CONTROL_TYPE_PASSWORD
                "password_guest" -> ACCESS_CONTROL_TYPE_PASSWORD_GUEST
                else -> ACCESS_CONTROL_TYPE_GUEST
            }
        }
    }
}
