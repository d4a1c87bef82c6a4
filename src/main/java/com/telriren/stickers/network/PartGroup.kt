/*
 * Groups the parts from one provider and type. Only the image and text parts are typed lists. The
 * video and audio parts, the browse descriptor and URL, and the properties stay untyped, so no
 * structure is imposed on them here.
 */
package com.telriren.stickers.network

import jj.c_2

data class PartGroup(
    @c_2("Provider")
    val provider: String,
    @c_2("Type")
    val type: String,
    @c_2("ImageParts")
    val imageParts: List<ImagePart>,
    @c_2("TextParts")
    val textParts: List<TextPart>,
    @c_2("VideoParts")
    val videoParts: List<Any>,
    @c_2("AudioParts")
    val audioParts: List<Any>,
    @c_2("BrowseDescriptor")
    val browseDescriptor: Any?,
    @c_2("BrowseUrl")
    val browseUrl: Any?,
    @c_2("Properties")
    val properties: Any?
)
