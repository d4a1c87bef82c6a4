/*
 * Records image load time, optional render time, Glide data source and error flag.
 */
package com.zenbelor.model

import com.bumptech.glide.load.DataSource

data class ImageLoadingMetric(
    val loadTime: Long,
    val renderTime: Long? = null,
    val source: DataSource? = null,
    val error: Boolean = false
)
