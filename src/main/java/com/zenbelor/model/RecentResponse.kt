/*
 * Recent response entry whose id defaults to the current epoch-millisecond time.
 */
package com.zenbelor.model

import org.threeten.bp.Instant

data class RecentResponse(
    val id: Long = Instant.now().toEpochMilli(),
    val imageUrl: ZenbelorImageUrl? = null,
    val vanityToken: String? = null
)
