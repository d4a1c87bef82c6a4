/*
 * Wraps Glide's GlideImage with an optional placeholder and a listener that reports how long the
 * image took to load. The start time is read when the composable runs and given to the listener,
 * which subtracts it from the time the load completes.
 */
@file:JvmName("FlipImageKt")

package com.zenbelor.core.util.glide

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import org.threeten.bp.Clock

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun FlipImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    @DrawableRes placeholderRes: Int? = null
) {
    // The listener emits metrics only when this context is an Activity.
    val context = LocalContext.current
    val loadStartTime = Clock.systemUTC().millis()
    GlideImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale
    ) {
        // With a null placeholderRes, no placeholder is set on the request.
        placeholderRes?.let { resId -> it.placeholder(resId) }
        it.listener(FlipImageListener(context, loadStartTime))
    }
}
