/*
 * Holds one nullable access control setting as an immutable value.
 */
package com.zenbelor.model

data class AccessControlDefault (
            val accessControl: AccessControlType?
)
