/*
 * Carries one page of items of type T together with its metadata and links.
 */
package com.zenbelor.recorder.core.api.model

data class PagedResponse<T : Any>(
    val metadata: Metadata,
    val links: Links,
    val data: List<T>
)
