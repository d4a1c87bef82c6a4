/*
 * Builds photo-edit sessions from a capture session, picking which editing tools appear in the
 * effects dock from a set of permission flags. The constructor creates the crop, text, filter,
 * Giphy, extras, toolbar and action-button objects once, and every execute call reuses those same
 * instances in each session it builds. Only the sticker button is made new per call, because its
 * provider list depends on the Bing flags passed to that call. The toolbar and action buttons are
 * attached to every session whatever the flags.
 */
package com.zenbelor.core.recorder.telriren.photoedit

import android.content.Context
import com.zenbelor.camera.core.providers.FontProvider
import com.zenbelor.camera.core.providers.TextPresetProvider
import com.zenbelor.camera.telriren.capture.session.CaptureSession
import com.microsoft.camera.onecamera_photoedit.layout.button.ActionButton
import com.microsoft.camera.onecamera_photoedit.layout.button.CropButton
import com.microsoft.camera.onecamera_photoedit.layout.button.CropIconButton
import com.microsoft.camera.onecamera_photoedit.layout.button.CropLabelButton
import com.microsoft.camera.onecamera_photoedit.layout.button.ExtrasButton
import com.microsoft.camera.onecamera_photoedit.layout.button.FilterButton
import com.microsoft.camera.onecamera_photoedit.layout.button.GiphyButton
import com.microsoft.camera.onecamera_photoedit.layout.button.StickersButton
import com.microsoft.camera.onecamera_photoedit.layout.button.TextButton
import com.microsoft.camera.onecamera_photoedit.layout.button.ToolbarButton
import com.microsoft.camera.onecamera_photoedit.session.PhotoEditSession
import com.microsoft.camera.onecamera_photoedit.session.effectsDock
import stickerprovider.StickerProvider
import com.telriren.stickers.StickerOptions
import overlay.OverlayController
import giphy.GiphyFragmentProvider
import photoeditresources.ActionButtonResources

internal class ProvidePhotoEditSessionImpl(
    giphyPlugin: GiphyFragmentProvider,
    fontProvider: FontProvider,
    textPresetProvider: TextPresetProvider,
    private val textEditorProvider: (Context) -> OverlayController,
    private val flipStickerProvider: StickerProvider<*>,
    private val bingStickerProvider: StickerProvider<*>,
) : ProvidePhotoEditSession {
    /**
     * The crop button carries its own nested effects dock holding an icon button and a label
     * button, set up once when this object is created.
     */
    private val cropButton =
        CropButton().apply {
            effectsDock {
                addButton(CropIconButton())
                addButton(CropLabelButton())
            }
        }
    private val textLabel = TextButton(fontProvider = fontProvider, textPresetProvider = textPresetProvider)
    private val filtersLabel = FilterButton()
    private val giphyLabel = GiphyButton(giphyPlugin = giphyPlugin)
    private val extrasLabel = ExtrasButton()

    private val actionButtons =
        ActionButton(
            nextButtonText = ActionButtonResources.nextLabel,
            backButtonText = ActionButtonResources.backLabel,
        )

    private val toolbar = ToolbarButton()

    override fun execute(
        captureSession: CaptureSession,
        allowEssentials: Boolean,
        allowExpressions: Boolean,
        allowNextGenGif: Boolean,
        allowBingStickers: Boolean,
        allowBingContentCard: Boolean,
    ): PhotoEditSession {
        // Dock buttons are added in the order crop, text, filters, stickers, Giphy, extras, each
        // skipped when its flag is off.
        return PhotoEditSession(captureSession) {
            // The effects dock is configured only if at least one of the two tool groups is
            // allowed; with allowEssentials false and allowExpressions true it holds just the
            // Giphy button.
            if (allowExpressions || allowEssentials) {
                effectsDock {
                    if (allowEssentials) {
                        addButton(cropButton)
                    }
                    if (allowEssentials) {
                        addButton(textLabel)
                    }
                    if (allowEssentials) {
                        addButton(filtersLabel)
                    }
                    if (allowEssentials) {
                        // Bing stickers are offered only when a Bing feature is allowed
                        addButton(
                            StickersButton(
                                stickerProviders =
                                    if (!allowBingStickers && !allowBingContentCard) {
                                        listOf(flipStickerProvider)
                                    } else {
                                        listOf(flipStickerProvider, bingStickerProvider)
                                    },
                                stickerOptions = StickerOptions(),
                            )
                        )
                    }
                    if (allowExpressions) {
                        addButton(giphyLabel)
                    }
                    if (allowEssentials) {
                        addButton(extrasLabel)
                    }
                }
            }

            // These two setters sit outside the flag checks, so they run for every session, even
            // one with no effects dock.
            setToolbar(toolbar)
            setActionButtons(actionButtons)
        }
    }
}
