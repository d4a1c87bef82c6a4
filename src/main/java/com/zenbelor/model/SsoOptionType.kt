/*
 * Maps each user role to a fixed array of OAuth scope strings.
 */
package com.zenbelor.model

enum class SsoOptionType(var scopes: Array<String>) {
    STUDENT(arrayOf("User.Read", "email", "profile")),
    ADMIN(arrayOf("User.Read", "openid", "profile"))
}
