/*
 * Builds the background list for the camera by combining built-in background filters with image
 * backgrounds fetched from the API, then stores it. A deferred marks when that list is ready, and
 * getBackground suspends on the deferred before returning the stored list.
 */
package com.zenbelor.core.recorder.backgrounds

import android.content.Context
import api.BackgroundsApi
import background.Background
import com.zenbelor.camera.commonktx.model.ItemString
import com.zenbelor.core.base.Result
import com.zenbelor.core.extension.toImageUrl
import com.zenbelor.core.repository.BaseRepository
import filters.BackgroundFilterDefaults
import image.ImageSource.DrawableImage
import image.ImageSource.UrlImage
import kotlinx.coroutines.CompletableDeferred

/**
 * @param context - The context to be used to resolve [Background.BackgroundImage.bitmap].
 */
class BackgroundRepository(
    private val context: Context,
    private val backgroundsApi: BackgroundsApi,
) : BaseRepository() {
    /**
     * Completed after the list is assigned, so any waiter in getBackground sees the finished list.
     */
    private val initialized = CompletableDeferred<Unit>()
    private var backgrounds = listOf<Background>()

    suspend fun initializeBackgrounds() {
        initialized.start()
        // Any non-success result turns into an empty image list, so a failed fetch still leaves
        // the filter backgrounds.
        val backgroundImages = when (val result = safeApiResult { backgroundsApi.getBackgrounds() }) {
            is Result.Success -> result.value.map { background ->
                val drawable = background.attributes.icon.toImageUrl().asDrawable(context)
                Background.BackgroundImage(
                    name = ItemString.Literal(background.attributes.name),
                    bitmap = DrawableImage(drawable),
                    portraitImage = UrlImage(background.attributes.portraitUrl),
                    landscapeImage = UrlImage(background.attributes.landscapeUrl),
                )
            }
            else -> emptyList()
        }

        val backgroundFilters = BackgroundFilterDefaults.all().map { Background.BackgroundFilter(it) }

        // Filters come first, so with 3 filters and 2 images the list has 5 entries and the
        // filters sit at indices 0 to 2.
        backgrounds = backgroundFilters + backgroundImages
        initialized.complete(Unit)
    }

    suspend fun getBackground(): List<Background> {
        // The deferred's own state decides whether loading runs here; this branch runs only when
        // it is neither completed nor active.
        if (!initialized.isCompleted && !initialized.isActive) {
            initializeBackgrounds()
        }

        initialized.join()

        return backgrounds
    }
}
