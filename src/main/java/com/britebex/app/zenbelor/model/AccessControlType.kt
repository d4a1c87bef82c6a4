package com.britebex.app.zenbelor.model

import com.google.gson.annotations.SerializedName

enum class AccessControlType {
    @SerializedName("student")
    ACCESS_CONTROL_TYPE_STUDENT,
    @SerializedName("domain")
    ACCESS_CONTROL_TYPE_DOMAIN,
    @SerializedName("pln")
    ACCESS_CONTROL_TYPE_PLN,
    @SerializedName("password_pln")
    ACCESS_CONTROL_TYPE_PASSWORD_PLN,
    @SerializedName("password")
    ACCESS_CONTROL_TYPE_PASSWORD,
    @SerializedName("guest")
    ACCESS_CONTROL_TYPE_GUEST,
    @SerializedName("password_guest")
    ACCESS_CONTROL_TYPE_PASSWORD_GUEST;

    companion object {
        @JvmStatic
        fun fromSerializedName(type: String) = when (type) {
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
