/*
 * Holds a stored account's sign-in state and tokens as a serializable value, comparing all seven
 * properties by hand.
 */
package com.zenbelor.model

import java.io.Serializable
import java.util.Objects

data class UserAccount(val id: Int,
                       var email: String,
                       var imageUrl: ZenbelorImageUrl? = null,
                       val token: String? = null,
                       val refreshToken: String? = null,
                       var isSignedIn: Boolean = false,
                       var updatedAt: Long = 0L
) : Serializable {

    // Equality requires the exact same runtime class, not just a subtype
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null argument gives a null javaClass here, so it is reported unequal.
        if (javaClass != other?.javaClass) return false

        other as UserAccount

        if (id != other.id) return false
        if (email != other.email) return false
        if (imageUrl != other.imageUrl) return false
        if (token != other.token) return false
        if (refreshToken != other.refreshToken) return false
        if (isSignedIn != other.isSignedIn) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same seven properties equals compares. Changing email, imageUrl, isSignedIn
        // or updatedAt changes the hash, so an instance used as a hash key must not be mutated.
        return Objects.hash(id, email, imageUrl, token, refreshToken, isSignedIn, updatedAt)
    }
}
