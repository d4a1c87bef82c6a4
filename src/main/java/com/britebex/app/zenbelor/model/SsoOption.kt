/*
 * Wraps one sign-on option type as a serializable value.
 */
package com.britebex.app.zenbelor.model

import java.io.Serializable

data class SsoOption(
    val type: SSOOptionType
) : Serializable {
    companion object {
        /**
         * A new two-element list, Google then Microsoft, is built on every read.
         */
        val allOptions: List<SsoOption>
            get() = listOf(
                SsoOption(SSOOptionType.SSO_OPTION_TYPE_GOOGLE),
                SsoOption(SSOOptionType.SSO_OPTION_TYPE_MICROSOFT)
            )
    }
}
