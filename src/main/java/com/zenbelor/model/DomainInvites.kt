package com.zenbelor.model

/**
 * Represents the email domains used for invites.
 */
data class DomainInvites(
    /**
     * List of email domains (the part after "@").
     */
    val email_domains: List<String>
)
