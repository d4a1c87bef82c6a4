/*
 * Holds five private constructor values, of which only image is nullable.
 */
package com.zenbelor.model

data class GroupCreationBody(
    private val name: String,
    private val image: String?,
    private val emailDomains: List<String>,
    private val accessControl: AccessControlType,
    private val active: Boolean
)
