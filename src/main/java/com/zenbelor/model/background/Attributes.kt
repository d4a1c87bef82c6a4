/*
 * Gson fills these properties from JSON by their serialized names: the backdrop icon URL,
 * landscape and portrait image URLs, and the name.
 */
package com.zenbelor.model.background

import com.google.gson.annotations.SerializedName

data class Attributes(
  @SerializedName("backdrop_landscape_icon_url")
  val icon: String,
  @SerializedName("backdrop_landscape_url")
  val landscapeUrl: String,
  @SerializedName("backdrop_portrait_url")
  val portraitUrl: String,
  @SerializedName("name")
  val name: String
)
