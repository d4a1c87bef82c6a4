/*
 * Holds optional icon paths for a sticker in PDF, PNG and SVG forms.
 */
package com.zenbelor.recorder.core.model

import java.io.Serializable

data class StickerAssetIconResources(
    val pdf: String? = null,
    val png: String? = null,
    val svg: String? = null
) : Serializable
