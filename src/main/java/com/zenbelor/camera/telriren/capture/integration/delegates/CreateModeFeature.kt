/*
 * Builds the list of background options shown for create mode, marking the option that matches the
 * currently active background as selected. The active background comes from the applied
 * create-mode state. When that state is null or of any other kind, it falls back to the filter of
 * a filtered camera capture type. If the button carries content metadata, an import entry is
 * placed ahead of the provider's options.
 */
package com.zenbelor.camera.telriren.capture.integration.delegates

import background.Background
import background.Background.BackgroundFilter
import background.Background.BackgroundImage
import com.zenbelor.camera.core.render.CameraFilter
import com.zenbelor.camera.telriren.capture.layout.buttons.BackgroundButton
import drawer.DrawerItem
import state.CaptureTypeState
import state.CreateModeState

internal object CreateModeFeature {

    suspend fun getBackgrounds(
        backgroundButton: BackgroundButton,
        appliedBackgroundState: CreateModeState?,
        captureTypeState: CaptureTypeState,
    ): List<Any> {

        // None yields no active value, so no option is marked selected and every option keeps its
        // own flag.
        val active: Any? = when (appliedBackgroundState) {
            is CreateModeState.None -> null
            is CreateModeState.Filter -> appliedBackgroundState.filter
            is CreateModeState.Image -> appliedBackgroundState.image.background
            else -> when (captureTypeState) {
                is CaptureTypeState.Camera.Filtered -> captureTypeState.filter
                else -> null
            }
        }

        // Marks the option matching the active filter or image as selected
        val backgrounds =
            backgroundButton.backgroundProvider
                .load()
                .map { backgroundOption ->
                    when {
                        // Filter options are matched on their inner filter, so a filter option is
                        // selected when its filter equals the active CameraFilter.
                        backgroundOption is BackgroundFilter && active is CameraFilter ->
                            backgroundOption.copy(selected = backgroundOption.filter == active)
                        // Image options are compared as whole objects against the active image,
                        // not by an inner field. Options whose kind differs from the active value
                        // fall to the else branch unchanged.
                        backgroundOption is BackgroundImage && active is BackgroundImage ->
                            backgroundOption.copy(selected = backgroundOption == active)
                        else -> backgroundOption
                    }
                }

        // The import entry exists only when contentMetadata is non-null, and it is tagged with the
        // Background class.
        val importItem = backgroundButton.contentMetadata?.let {
            DrawerItem.PhotoMetadata(it.name, it.icon, Background::class)
        }

        // For example, with metadata and three options, the result has four entries with the
        // import entry first.
        return if (importItem != null) listOf(importItem) + backgrounds else backgrounds

    }
}
