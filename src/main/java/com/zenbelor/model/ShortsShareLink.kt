/*
 * Pairs a ShortsVideo with a numeric id and a type string.
 */
package com.zenbelor.model

class ShortsShareLink(
    val attributes: ShortsVideo,
    val id: Long,
    val type: String
)
