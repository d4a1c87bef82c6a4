/*
 * Wraps two drawable resources in SegmentController.ImageSource and combines them into shared
 * FeatureAttribution constants: one with a separate image per orientation, and one that uses the
 * portrait image for both.
 */
package com.telriren.plugins.lens.attribution

import com.telriren.plugins.lens.R
import feature.FeatureAttribution
import segment.SegmentController

/**
 * Default watermark + attribution image used for Snapchat AR lenses in this library, loaded from
 * drawable resources.
 */
object DefaultSnapAttribution {

    val PORTRAIT_ATTRIBUTION_IMAGE = SegmentController.ImageSource(R.drawable.oc_snap_attribution_portrait)

    val LANDSCAPE_ATTRIBUTION_IMAGE = SegmentController.ImageSource(R.drawable.oc_snap_attribution_landscape)

    /**
     * Gives each orientation its own image.
     */
    val ATTRIBUTION: FeatureAttribution =
        FeatureAttribution(
            portraitImage = PORTRAIT_ATTRIBUTION_IMAGE,
            landscapeImage = LANDSCAPE_ATTRIBUTION_IMAGE,
        )

    /**
     * Landscape also gets the portrait artwork, so the attribution never changes with orientation.
     */
    val PORTRAIT_ONLY_ATTRIBUTION: FeatureAttribution =
        FeatureAttribution(
            portraitImage = PORTRAIT_ATTRIBUTION_IMAGE,
            landscapeImage = PORTRAIT_ATTRIBUTION_IMAGE,
        )
}
