package com.zenbelor.model

import java.io.Serializable

data class Language(
    val langCode: String,
    val langEnglishName: String = "",
    val langName: String = "",
    val selected: Boolean = false
): Serializable {
    /**
     * Entries with the same langCode but different selected flags compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? Language)?.langCode == langCode
    }

    // Equality is by langCode only, so the hash must be too
    override fun hashCode(): Int {
        return langCode.hashCode()
    }
}
