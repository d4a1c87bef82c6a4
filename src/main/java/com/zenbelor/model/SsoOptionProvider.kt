/*
 * Names each SSO provider, pairing its JSON name with a separate provider key.
 */
package com.zenbelor.model

import com.google.gson.annotations.SerializedName as c_2

enum class SsoOptionProvider(val providerKey: String) {
    @c_2("google") SSO_OPTION_TYPE_GOOGLE("google_oauth2"),
    @c_2("microsoft") SSO_OPTION_TYPE_MICROSOFT("microsoft_graph")
}
