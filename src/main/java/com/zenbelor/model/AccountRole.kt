/*
 * Lists account roles, each paired with its lowercase string form in role.
 */
package com.zenbelor.model

enum class AccountRole(val role: String) {
    EDUCATOR("educator"), FLIP("flip")
}
