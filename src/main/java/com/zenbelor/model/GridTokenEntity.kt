/*
 * Pairs a vanity token with a grid token, which defaults to empty.
 */
package com.zenbelor.model

data class GridTokenEntity(
    val vanityToken: String,
    val gridToken: String = ""
)
