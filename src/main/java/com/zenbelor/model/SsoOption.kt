/*
 * Serializable wrapper around one SSO provider, plus the list of provider choices offered.
 */
package com.zenbelor.model

import java.io.Serializable

data class SsoOption(val type: SsoOptionProvider) : Serializable {
    companion object {
        /**
         * The custom getter builds a fresh list on every access.
         */
        val allOptions: List<SsoOption>
            get() = listOf(
                SsoOption(SsoOptionProvider.SSO_OPTION_TYPE_GOOGLE),
                SsoOption(SsoOptionProvider.SSO_OPTION_TYPE_MICROSOFT)
            )
    }
}
