/*
 * Identifies a vanity token resource by numeric id and type.
 */
package com.zenbelor.model

data class VanityTokenResource(
    val id: Long,
    val type: VanityTokenResourceType,
)
