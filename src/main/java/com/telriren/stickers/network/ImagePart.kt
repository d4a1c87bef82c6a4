/*
 * Describes one returned image by its category, source URL, width, height and content size.
 */
package com.telriren.stickers.network

import jj.c_2

data class ImagePart(
    @c_2("ImageCategory")
    val imageCategory: String,
    @c_2("SourceUrl")
    val sourceUrl: String,
    @c_2("Width")
    val width: Int,
    @c_2("Height")
    val height: Int,
    @c_2("ContentSize")
    val contentSize: Int
)
