/*
 * Models a response with one nullable property per feature setting, most typed as Response, plus
 * sticker categories, a content-card setting and a set of spec names.
 */
package com.microsoft.camera.ecs

import com.microsoft.camera.ecs.model.BingContentCardSetting
import com.microsoft.camera.ecs.model.HubbleStickerCategory
import jj.SerializedName

/**
 * Each property is nullable and defaults to null, so an instance can hold any subset of settings.
 * Most SerializedName keys match their property names; nextGenGif differs only in casing.
 */
data class AndroidVXResponse(
    val isBingImageSearchEnabled: IsBingImageSearchEnabledResponse? = null,

    @SerializedName("nextGenGIF")
    val nextGenGif: Response? = null,

    @SerializedName("hubbleMusic")
    val hubbleMusic: Response? = null,

    @SerializedName("hubbleStickers")
    val hubbleStickers: Response? = null,

    @SerializedName("hubbleStickerCategories")
    val hubbleStickerCategories: Set<HubbleStickerCategory>? = null,

    @SerializedName("bingContentCard")
    val bingContentCard: BingContentCardSetting? = null,

    @SerializedName("lensRemoteAPISpecs")
    val lensRemoteAPISpecs: Set<String>? = null,

    @SerializedName("textInputStyle")
    val textInputStyle: Response? = null,

    @SerializedName("delegatePhotoEdit")
    val delegatePhotoEdit: Response? = null,

    @SerializedName("captureMute")
    val captureMute: Response? = null,

    @SerializedName("playbackMute")
    val playbackMute: Response? = null,

    @SerializedName("voiceOver")
    val voiceOver: Response? = null
)
