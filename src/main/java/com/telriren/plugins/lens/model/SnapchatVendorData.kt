/*
 * Immutable holder for three string fields about backgrounds and a blur filter.
 */
package com.telriren.plugins.lens.model

data class SnapchatVendorData(
    val hasCustomBackground: String,
    val previewCustomBackground: String,
    val backgroundBlurFilterName: String,
)
