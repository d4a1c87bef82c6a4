/*
 * Holds one user's profile as an immutable, Java-serializable value, with nullable fields for
 * profile details that may be absent.
 */
package com.zenbelor.model

import java.io.Serializable
import java.util.TimeZone

/**
 * As a data class, equality and hashCode cover every constructor property, including each element
 * of accounts and the timeZone.
 */
data class User (val id: Long,
                 val accounts: List<Account>,
                 val allowEmailSharing: Boolean,
                 val ambassador: Boolean,
                 val billable: Boolean,
                 val bio: String?,
                 val countryCode: String,
                 val email: String,
                 val firstName: String,
                 val fullName: String,
                 val displayName: String?,
                 val gridCount: Int,
                 val gridPal: Boolean,
                 val lastName: String,
                 val organization: String?,
                 val imageUrl: String?,
                 val thumbnailUrl: String?,
                 val profileImageUrl: String?,
                 val school: String?,
                 val schoolEmail: String?,
                 val state: String,
                 val thumbnail: String?,
                 val timeZone: TimeZone,
                 val userName: String) : Serializable
