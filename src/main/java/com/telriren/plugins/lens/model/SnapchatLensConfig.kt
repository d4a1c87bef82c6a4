package com.telriren.plugins.lens.model

/**
 * Configuration for the Snapchat lens feature.
 */
data class SnapchatLensConfig(
    val apiToken: String,
    val appId: String? = null,
    val lensGroupId: String,
    val audioLensGroupId: String? = null,
    val backdropLensGroupId: String? = null,
    val legalPromptBypass: String? = null,
    val vendorData: SnapchatVendorData? = null,
    val viewData: SnapchatViewData? = null,
    val remoteApiSpecIds: Set<String> = emptySet(),
)
