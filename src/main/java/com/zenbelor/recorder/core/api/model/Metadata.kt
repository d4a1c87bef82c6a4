/*
 * Holds the pagination details of a response, or null when there are none.
 */
package com.zenbelor.recorder.core.api.model

data class Metadata(
    val pagination: Pagination? = null
)
