/*
 * Token details holding an id and whether it is protected.
 */
package com.zenbelor.model

data class MixtapeTokenDetails(
        val id: Long,
        val protected: Boolean
)
