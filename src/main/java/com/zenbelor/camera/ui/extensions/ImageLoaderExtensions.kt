/*
 * Loads images with Coil into Bitmaps, ImageViews and suspending calls, building every request
 * from a Context. loadMedia and loadWithPlaceholder work in two steps: a first request hands its
 * drawable to a custom Target, whose onSuccess enqueues a second request that puts the image into
 * the ImageView. loadBitmap and awaitBitmap pass their Bitmap through copyBitmap before returning
 * it. ImageSource.toBitmap picks a conversion per source kind and relies on awaitBitmap for URLs.
 * cancelLoad disposes whatever request Coil holds for a view.
 */
package com.zenbelor.camera.ui.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import animation.AnimationType
import coil.ImageLoader
import coil.executeBlocking
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.util.CoilUtils
import com.zenbelor.camera.commonktx.extension.animate
import com.zenbelor.camera.commonktx.extension.tag
import com.zenbelor.camera.commonktx.media.copyBitmap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import media.ImageSource
import target.Target

/**
 * Blocks the calling thread through executeBlocking until Coil finishes, so it belongs off the
 * main thread. Returns null when the Activity is destroyed, when loading fails (the error is
 * logged), or when the result is not a BitmapDrawable.
 */
fun Context.loadBitmap(url: String) : Bitmap? {
    val imageloader = ImageLoaderProvider.imageLoader(this)
    if (this is Activity && isDestroyed) {
        return null
    }
    // Hardware bitmaps are turned off so the returned Bitmap's pixels can be read and copied.
    val request = ImageRequest.Builder(this)
        .data(url)
        .allowHardware(false)
        .build()
    val imageResult = imageloader.executeBlocking(request)
    var bitmap: Bitmap? = null
    when (imageResult) {
        is SuccessResult -> {
            bitmap = ((imageResult.drawable) as? BitmapDrawable)?.bitmap
        }
        is ErrorResult -> {
           Logger.error(tag(this), "error in loading the media ${imageResult.throwable}")
        }
    }
    return bitmap?.copyBitmap()
}

/**
 * Loads url into this ImageView with two requests: the first only receives the drawable, and its
 * onSuccess enqueues the request that actually sets the view. Returns without loading when the
 * context is a destroyed Activity.
 */
@SuppressLint("CheckResult")
fun ImageView.loadMedia(
    url: String,
    cornerRadius: Float? = null,
    imageLoader: ImageLoader = ImageLoaderProvider.imageLoader(context),
    showLoading: Boolean = true,
    onLoaded: () -> Unit = {}
) {
    if (context is Activity && (context as Activity).isDestroyed) {
        return
    }

    // The custom Target set below takes the place of this view target, since the builder keeps
    // only the last target given.
    val requestBuilder = ImageRequest.Builder(context)
            .data(url)
            .target(this)

    requestBuilder.memoryCachePolicy(CachePolicy.ENABLED)
    requestBuilder.allowHardware(false)
    val result = CoilUtils.result(this)
    // Reuses the memory cache key of the request last attached to this view; with no earlier
    // result the key is null and Coil derives its own.
    requestBuilder.memoryCacheKey(result?.request?.memoryCacheKey)
    requestBuilder.target(object : Target {
        override fun onError(error: Drawable?) = Unit
        override fun onStart(placeholder: Drawable?) = Unit

        // onLoaded runs right after the second request is enqueued, before that request has
        // finished.
        override fun onSuccess(result: Drawable) {
            val rbuilder = ImageRequest.Builder(context)
                .data(url)
                .target(this@loadMedia)
            // Rounding needs a non-null, non-zero radius and a BitmapDrawable first result: 12f
            // with a bitmap gets rounded corners, while 0f or a non-bitmap drawable does not.
            if (cornerRadius!=null && cornerRadius!= 0.0f) {
                if (result is BitmapDrawable) {
                    rbuilder.transformations(RoundedCornersTransformation(cornerRadius))
                }
            }
            val result = CoilUtils.result(this@loadMedia)
            rbuilder.memoryCacheKey(result?.request?.memoryCacheKey)
            rbuilder.build()
            val request = rbuilder.build()
            imageLoader.enqueue(request)
            onLoaded()

        }
    })

    // The spinner is tinted white with stroke width 9f and started; without it the current
    // drawable stays as placeholder, so the view keeps its old image while loading.
    if (showLoading) {
        val progressDrawable = CircularProgressDrawable(context).apply {
            setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            strokeWidth = 9f
            start()
        }.mutate()

        requestBuilder.placeholder(progressDrawable)
    } else {
        requestBuilder.placeholder(drawable)
    }

    requestBuilder.build()
    imageLoader.enqueue(requestBuilder.build())
}

/**
 * Shows placeholderRef with an animation when loading starts and hides it, ending gone, on success
 * or error. On success the loaded drawable itself becomes the data of a second request that
 * targets this view. The returned Disposable belongs to the first request only.
 */
fun ImageView.loadWithPlaceholder(
    uri: String?,
    placeholderRef: View,
    imageLoader: ImageLoader = ImageLoaderProvider.imageLoader(context)
): Disposable {
    val requestBuilder = ImageRequest.Builder(context)
        .data(uri)
        .target(this)

    requestBuilder.target(object : Target {
        override fun onError(error: Drawable?) {
            placeholderRef.animate(AnimationType.AnimationHide, onAnimationEnd = { placeholderRef.gone() })
        }

        override fun onStart(placeholder: Drawable?) {
            placeholderRef.animate(AnimationType.AnimationShow, onAnimationEnd = { placeholderRef.visible() })
        }

        override fun onSuccess(result: Drawable) {
            placeholderRef.animate(AnimationType.AnimationHide, onAnimationEnd = { placeholderRef.gone() })

            val request = ImageRequest.Builder(context)
                .data(result)
                .target(this@loadWithPlaceholder)
                .build()

            imageLoader.enqueue(request)
        }
    })

    return imageLoader.enqueue(requestBuilder.build())
}

/**
 * Suspends until onSuccess resumes it with the drawable converted by toBitmap using config. Each
 * call makes a new ImageLoader(context) rather than using ImageLoaderProvider; onStart and onError
 * do nothing.
 */
suspend fun String.awaitBitmap(context: Context, config: Bitmap.Config?) =
    suspendCancellableCoroutine<Bitmap> { continuation ->
        val request = ImageRequest.Builder(context)
            .data(this)
            .allowHardware(false)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) = Unit

                override fun onError(error: Drawable?) = Unit

                override fun onSuccess(result: Drawable) {
                    continuation.resume(result.toBitmap(config = config).copyBitmap())
                }
            })
            .build()

        ImageLoader(context).enqueue(request)
    }

/**
 * Only the UrlSource branch suspends; drawable and resource sources convert at once. A null config
 * leaves BitmapFactory's default inPreferredConfig in place.
 */
suspend fun ImageSource.toBitmap(context: Context, config: Bitmap.Config?): Bitmap = when (this) {
    is ImageSource.DrawableSource -> this.drawable.toBitmap(config = config)
    is ImageSource.ResourceSource -> BitmapFactory.decodeResource(
        context.resources,
        resId,
        BitmapFactory.Options().apply {
            config?.let { inPreferredConfig = config }
        }
    )
    is ImageSource.UrlSource -> url.awaitBitmap(context, config)
}

/**
 * Disposes the request Coil has attached to this view, cancelling it if still running.
 */
fun ImageView.cancelLoad() {
    CoilUtils.dispose(this)
}
