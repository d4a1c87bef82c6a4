/*
 * Gson reads the JSON data array into this list of background items.
 */
package com.zenbelor.model.background

import com.google.gson.annotations.SerializedName

data class BackgroundResponse(@SerializedName("data") val backgroundItemList: List<BackgroundItem>)
