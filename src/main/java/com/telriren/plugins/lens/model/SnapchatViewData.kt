/*
 * Immutable holder that carries a single custom hint string.
 */
package com.telriren.plugins.lens.model

data class SnapchatViewData(
    val customHint: String,
)
