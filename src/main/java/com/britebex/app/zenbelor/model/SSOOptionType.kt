/*
 * Lists the single sign-on options; Gson reads "google" and "microsoft" into these constants.
 */
package com.britebex.app.zenbelor.model

import com.google.gson.annotations.SerializedName

enum class SSOOptionType {
  @SerializedName("google")
  SSO_OPTION_TYPE_GOOGLE,

  @SerializedName("microsoft")
  SSO_OPTION_TYPE_MICROSOFT
}
