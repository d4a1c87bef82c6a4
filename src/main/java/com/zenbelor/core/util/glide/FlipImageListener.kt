/*
 * Reports each Glide load as an ImageLoadingMetric on the hosting Activity's metric flow. Both
 * callbacks take the end time, subtract the start time given at construction, and launch a
 * coroutine on the main dispatcher to emit the metric. A failure sets hasFailed, and a success
 * records which DataSource supplied the image. Returning false lets Glide go on with its own
 * handling of the result.
 */
package com.zenbelor.core.util.glide

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenbelor.core.extension.imageLoadingMetricFlow
import com.zenbelor.model.ImageLoadingMetric
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.threeten.bp.Clock

class FlipImageListener(
    private val context: Context,
    private val loadStartTime: Long
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // The end time is read before launching, so delay in dispatching the coroutine does not
        // count toward the duration.
        val loadEndTime = Clock.systemUTC().millis()
        // emit is a suspend call, so it needs a coroutine; each callback creates its own
        // MainScope, which is tied to no lifecycle.
        MainScope().launch {
            // A context that is not an Activity, such as an application context, gives null, and
            // no metric is emitted.
            val metricFlow = (context as? Activity)?.imageLoadingMetricFlow()
            metricFlow?.emit(
                ImageLoadingMetric(
                    loadingDuration = loadEndTime - loadStartTime,
                    hasFailed = true
                )
            )
        }
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val loadEndTime = Clock.systemUTC().millis()
        MainScope().launch {
            val metricFlow = (context as? Activity)?.imageLoadingMetricFlow()
            metricFlow?.emit(
                ImageLoadingMetric(
                    loadingDuration = loadEndTime - loadStartTime,
                    null,
                    dataSource = dataSource
                )
            )
        }
        return false
    }
}
