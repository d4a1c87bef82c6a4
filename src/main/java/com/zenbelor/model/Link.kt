/*
 * Describes a titled link; the two-argument constructor sets id to -1 and empty icons.
 */
package com.zenbelor.model

import java.io.Serializable

data class Link(
    val id: Long,
    val url: String,
    val title: String,
    val icon: String,
    val iconTitle: String
): Serializable {
    constructor(url: String, title: String) : this(-1L, url, title, "", "")
}
