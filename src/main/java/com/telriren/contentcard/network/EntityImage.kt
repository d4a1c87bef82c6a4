/*
 * Holds two links for an entity's image: imageUrl and thumbnailUrl.
 */
package com.telriren.contentcard.network

import jj.c_2

data class EntityImage(
    @c_2("hostPageUrl")
    val imageUrl: String,
    @c_2("thumbnailUrl")
    val thumbnailUrl: String
)
