/*
 * Fills in a playback edit session builder for the recorder by setting providers, edit mode, draft
 * approach and start time, then configuring the timeline button, the single-clip controls dock
 * and, when allowed, a layer-one effects dock and a composition action button. The builder passed
 * in is changed in place through apply and that same object is returned, so callers can keep
 * chaining on it. Flags gate each optional piece on its own, while the player wrapper provider,
 * draft approach, start time, timeline and single-clip dock are set on every call. The effects
 * provider is applied only when it is not null.
 */
package com.zenbelor.core.recorder.telriren.playback

import com.zenbelor.camera.core.providers.FontProvider
import com.zenbelor.camera.core.providers.MusicProvider
import com.zenbelor.camera.core.providers.TextPresetProvider
import com.zenbelor.camera.telriren.playback.session.DraftApproach
import com.zenbelor.camera.telriren.playback.session.PlaybackEditMode
import com.zenbelor.camera.telriren.playback.session.PlaybackEditSession
import com.zenbelor.camera.telriren.playback.session.configureLayerOneEdit
import com.zenbelor.camera.telriren.playback.session.configureSingleClipEdit
import com.zenbelor.camera.telriren.playback.session.configureTimeline
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources
import com.telriren.stickers.StickerOptions
import player.PlayerWrappers
import stickerprovider.StickerProvider
import nextgen.NextGenProvider
import giphy.GiphyFragmentProvider
import effects.EffectsProvider
import playbackbuttons.TimelineButton
import playbackbuttons.PlaybackGiphyButton
import playbackbuttons.EffectsDockButton
import playbackbuttons.ClipControlButton
import playbackbuttons.PlaybackActionButton
import playbackbuttons.ClipDockButton
import playbackbuttons.ClipToolButton
import playbackbuttons.PlaybackStickersButton
import playbackbuttons.PlaybackTextButton

internal class PreparePlaybackSessionImpl(
    private val musicProvider: MusicProvider,
    private val playerWrapperProvider: PlayerWrappers,
    private val nextGenProvider: NextGenProvider,
    private val fontProvider: FontProvider,
    private val textPresetProvider: TextPresetProvider,
    private val flipStickerProvider: StickerProvider<*>,
    private val bingStickerProvider: StickerProvider<*>,
    private val giphyPlugin: GiphyFragmentProvider,
    private val effectsProvider: EffectsProvider?,
) : PlaybackSession {
    override fun execute(
        session: PlaybackEditSession.Builder,
        startTime: Long,
        allowNextGenStickers: Boolean,
        allowBingStickers: Boolean,
        allowEssentials: Boolean,
        allowNextGenGif: Boolean,
        allowExpressions: Boolean,
        allowBingContentCard: Boolean,
        allowComposition: Boolean,
    ): PlaybackEditSession.Builder = session.apply {
        // The next-gen provider is set before applyDefaults while every other setter here runs
        // after it, and the same flag later decides whether the layer-one edit is configured at
        // all.
        if (allowNextGenStickers) {
            setNextGenProvider(nextGenProvider)
        }
        applyDefaults()
        setEditMode(PlaybackEditMode.Default)
        if (allowEssentials) {
            setMusicProvider(musicProvider)
        }
        // A null effects provider means setEffectsProvider is not called, so the builder keeps
        // whatever it already had for that setting.
        if (effectsProvider != null) {
            setEffectsProvider(effectsProvider)
        }
        setPlayerWrapperProvider(playerWrapperProvider)
        setDraftApproach(DraftApproach.PROMPT)
        setStartTime(startTime)

        // The timeline button uses the timelineArrow resource for both its main and back-arrow
        // content descriptions and timelineNextArrow for the forward arrow.
        configureTimeline {
            setButton(
                TimelineButton(
                    contentDescriptionResId = Drawables.timelineArrow,
                    backArrowContentDescriptionResId = Drawables.timelineArrow,
                    nextArrowContentDescriptionResId = Drawables.timelineNextArrow,
                )
            )
        }

        // Clip control, dock and tool buttons are added unconditionally, so the single-clip
        // controls dock gets the same three buttons under every flag combination.
        configureSingleClipEdit {
            controlsDock {
                addButton(ClipControlButton())
                addButton(ClipDockButton())
                addButton(ClipToolButton())
            }
        }

        if (allowNextGenStickers) {
            configureLayerOneEdit {
                effectsDock {
                    if (allowEssentials) {
                        // One dimension resource serves as both the text size and the label text
                        // size.
                        val textSize = Drawables.textTool
                        addButton(
                            PlaybackTextButton(
                                textSizeDimenResId = textSize,
                                textSizeLabelDimenResId = textSize,
                                fontProvider = fontProvider,
                                textPresetProvider = textPresetProvider,
                            )
                        )
                    }
                    if (allowEssentials) {
                        // Bing stickers are offered only when a Bing feature is allowed
                        addButton(
                            PlaybackStickersButton(
                                stickerProviders =
                                    if (!allowBingStickers && !allowBingContentCard) {
                                        listOf(flipStickerProvider)
                                    } else {
                                        listOf(flipStickerProvider, bingStickerProvider)
                                    },
                                stickerOptions = StickerOptions(),
                                isSelected = false,
                            )
                        )
                    }
                    // EffectsDockButton needs no flag beyond allowNextGenStickers; with every
                    // other flag false the layer-one dock holds only this button.
                    addButton(EffectsDockButton())
                    // Giphy needs two flags here, so allowExpressions true with allowNextGenGif
                    // false leaves it out.
                    if (allowExpressions && allowNextGenGif) {
                        addButton(
                            PlaybackGiphyButton(
                                labelResId = StringResources.giphyLabel,
                                contentDescriptionResId = Drawables.giphyTool,
                                icon = Drawables.giphyTool,
                                labelA11yDescriptionResId = StringResources.giphyLabel,
                                giphyPlugin = giphyPlugin,
                            )
                        )
                    }
                }
            }
        }

        // Without allowComposition this method sets no action button on the builder.
        if (allowComposition) {
            setActionButton(
                PlaybackActionButton(
                    nextButtonText = Drawables.compositionNext,
                    backButtonText = Drawables.compositionBack,
                )
            )
        }
    }
}
