/*
 * Carries a group's new name, optional image, email domains and active flag.
 */
package com.zenbelor.model

data class GroupUpdateBody(
    private val name: String,
    private val image: String?,
    private val emailDomains: List<String>,
    private val active: Boolean
)
