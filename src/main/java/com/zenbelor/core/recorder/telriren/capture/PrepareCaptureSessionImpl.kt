/*
 * Fills a capture-session builder with six capture modes (create, video, effects, photo, text and
 * canvas), each with its own shutter type, primary controls, effects dock, hardware dock and timer
 * settings, chosen by the flags passed to execute. Buttons that depend only on constructor
 * providers are built once per instance, and the same objects are handed to several modes. Pieces
 * that depend on per-call flags are built fresh inside execute: the stickers button, the timer
 * toggle, the notes dock and the timer-control lambda. execute changes and returns the builder it
 * was given, and registers modes in the order of its calls. It then picks the starting mode by the
 * video title resource. Two small nested providers supply a time-lapse encoder for create mode and
 * the render filter list.
 */
package com.zenbelor.core.recorder.telriren.capture

import android.content.Context
import backgrounds.Background
import backgrounds.BackgroundsProvider
import com.zenbelor.camera.commonktx.model.ItemString
import com.zenbelor.camera.core.capture.CameraFace
import com.zenbelor.camera.core.providers.ConsentFormProvider
import com.zenbelor.camera.core.providers.FontProvider
import com.zenbelor.camera.core.providers.NotesProvider
import com.zenbelor.camera.core.providers.RenderItemsProvider
import com.zenbelor.camera.core.providers.SnapLensProvider
import com.zenbelor.camera.core.providers.TextPresetProvider
import com.zenbelor.camera.core.render.CameraFilter
import com.zenbelor.camera.create.BackgroundEffect
import com.zenbelor.camera.create.TimeLapseEncoder
import com.zenbelor.camera.live.boards.BoardsProvider
import com.zenbelor.camera.telriren.capture.layout.TimerMode
import com.zenbelor.camera.telriren.capture.layout.buttons.ActionButton
import com.zenbelor.camera.telriren.capture.layout.buttons.BackgroundButton
import com.zenbelor.camera.telriren.capture.layout.buttons.BoardButton
import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonContent
import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonGroup
import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonIconItem
import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonLayoutItem
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButton
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonConfig
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonFlagsState
import com.zenbelor.camera.telriren.capture.layout.buttons.CountdownButton
import com.zenbelor.camera.telriren.capture.layout.buttons.CountedCaptureButton
import com.zenbelor.camera.telriren.capture.layout.buttons.DockButton
import com.zenbelor.camera.telriren.capture.layout.buttons.EffectsButton
import com.zenbelor.camera.telriren.capture.layout.buttons.FlashButton
import com.zenbelor.camera.telriren.capture.layout.buttons.MenuButton
import com.zenbelor.camera.telriren.capture.layout.buttons.ModeButtonState
import com.zenbelor.camera.telriren.capture.layout.buttons.MuteButton
import com.zenbelor.camera.telriren.capture.layout.buttons.NotesButton
import com.zenbelor.camera.telriren.capture.layout.buttons.RenderItemMode
import com.zenbelor.camera.telriren.capture.layout.buttons.ShutterButton
import com.zenbelor.camera.telriren.capture.layout.buttons.TextButton
import com.zenbelor.camera.telriren.capture.layout.buttons.TextModeButton
import com.zenbelor.camera.telriren.capture.layout.buttons.TimerToggleButtonState
import com.zenbelor.camera.telriren.capture.layout.buttons.ToggleButtonState
import com.zenbelor.camera.telriren.capture.session.CaptureSession
import com.zenbelor.camera.telriren.capture.session.PhotoEditConfig
import com.zenbelor.camera.telriren.capture.session.mode
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources
import com.zenbelor.core.recorder.backgrounds.BackgroundRepository
import com.telriren.plugins.lens.DefaultSnapLensConsentProvider
import com.telriren.stickers.StickerFactory
import controls.TimerControl
import editor.OverlayController
import encoding.ImageSequenceEncoder
import filters.CreateModeFilters
import filters.RenderFilters
import giphy.GiphyFragmentProvider
import kotlin.time.Duration.Companion.seconds
import modeencoding.ModeEncoderProvider
import modes.CaptureEvent
import nextgen.NextGenProvider
import shutter.ShutterType
import stickers.StickerProvider

/**
 * Holds the providers that the buttons and capture events need, so that one instance can prepare
 * any number of session builders through execute.
 */
class PrepareCaptureSessionImpl(
    private val appContext: Context,
    private val backgroundRepository: BackgroundRepository,
    private val giphyPlugin: GiphyFragmentProvider,
    private val fontProvider: FontProvider,
    private val textPresetProvider: TextPresetProvider,
    private val textEditorProvider: (Context) -> OverlayController,
    private val flipStickerProvider: StickerProvider<*>,
    private val bingStickerProvider: StickerProvider<*>,
    private val provideSnapchatLensProvider: es.a_2<SnapLensProvider>,
    private val boardProvider: BoardsProvider,
    private var notesProvider: NotesProvider,
    private val nextGenProvider: NextGenProvider,
) : PrepareCaptureSession {
    /**
     * Serves both as the video mode's title and as the key passed to setInitialMode at the end of
     * execute. Because both use this one value, video is the mode the session opens in. Changing
     * only one of the two uses would make the initial-mode lookup point at a different mode, or at
     * none.
     */
    private val sessionTitleRes = StringResources.videoModeTitle

    /**
     * Created on first use, which is the first execute call that builds the create-mode event, and
     * then kept for the life of this object. Every later session built here gets this same
     * provider, which hands out a new encoder on each createEncoder call.
     */
    private val modeEncoderProvider by lazy { TimeLapseEncoderProvider() }
    /**
     * Although declared lazy, it is forced during construction because the snapLensButton
     * initializer below reads it. The declaration must therefore stay above that initializer: a
     * delegated property that is read before its delegate is assigned fails at construction.
     */
    private val consentProvider: DefaultSnapLensConsentProvider by lazy {
        DefaultSnapLensConsentProvider(
            appContext,
            ConsentFormProvider.ConsentFormContent(
                Drawables.lensConsentImage,
                ItemString.Resource(StringResources.lensConsentTitle),
                ItemString.Resource(StringResources.lensConsentMessage),
                ItemString.Resource(StringResources.lensConsentButton),
            ),
        )
    }

    /**
     * The button fields from here to renderItemButton are built once per instance. Each is added
     * to several modes, and again on every execute call, so any state a button keeps is shared
     * across those modes and sessions.
     */
    private val textButton = TextButton(icon = Drawables.textIcon, toggledIcon = Drawables.textIcon, fontProvider = fontProvider, textPresetProvider = textPresetProvider, textEditorProvider = textEditorProvider)
    private val countdownButton = CountdownButton(contentDescription = StringResources.countdownDescription)
    private val giphyButton = ActionButton(contentDescription = StringResources.giphyDescription, icon = Drawables.giphyIcon, toggledIcon = Drawables.giphyIcon, toggledContentDescription = StringResources.giphyDescription, giphyPlugin = giphyPlugin)
    private val layoutButton = MenuButton()
    private val boardButton = BoardButton(boardProvider = boardProvider)
    private val expressionsButton = ModeButtonState(contentDescription = StringResources.expressionsDescription)
    private val snapLensButton = ButtonIconItem(snapLensConsentProvider = consentProvider)
    private val effectsButton = EffectsButton(isToggled = false)
    /**
     * Adapts the repository to BackgroundsProvider. Every loadBackgrounds call suspends on
     * backgroundRepository.getBackground() and returns its list as is.
     */
    private val backgroundButton = BackgroundButton(
        image = ButtonContent(
            background = BackgroundEffect()
        ),
        repository = object : BackgroundsProvider {
            override suspend fun loadBackgrounds(): List<Background> = backgroundRepository.getBackground()
        }
    )
    /**
     * Appears in the hardware docks of both photo and canvas modes. The notes dock builds its own
     * separate CaptureButtonConfig instead of reusing this one.
     */
    private val overlayButton = CaptureButtonConfig()
    private val timeLapseButton = CaptureButtonFlagsState()
    private val flashButton = FlashButton()
    private val muteButton = MuteButton()
    private val cameraFlipButton = CountedCaptureButton()
    /**
     * Gets its filters from the nested DefaultRenderItemsProvider, so its list is whatever
     * RenderFilters.availableFilters() returns at load time.
     */
    private val renderItemButton = ButtonLayoutItem(renderItemsProvider = DefaultRenderItemsProvider(), mode = RenderItemMode.Default)

    /**
     * Builds a new ShutterButton, with a new StickerFactory, on each call, so every mode gets its
     * own stickers button. Either flag adds the second provider after flipStickerProvider. For
     * example, allowBingStickers=false with allowBingContentCard=true still yields two providers,
     * while false/false yields only flipStickerProvider.
     */
    private fun createStickersButton(allowBingStickers: Boolean, allowBingContentCard: Boolean): DockButton {
        return ShutterButton(
            stickerProviders = if (allowBingStickers || allowBingContentCard) {
                listOf(flipStickerProvider, bingStickerProvider)
            } else {
                listOf(flipStickerProvider)
            },
            stickerFactory = StickerFactory(),
            isToggled = false,
        )
    }

    /**
     * The toggle states are listed in cycle order 3 s, 1 s, 5 s. The untoggled and toggled icons
     * shown at start come from the first entry, the 3-second state. Only create mode uses this
     * button, as its start control when allowExpressions is true.
     */
    private fun createTimerButton(): ToggleButtonState {
        val toggleStates = listOf(
            TimerToggleButtonState(
                duration = 3.seconds,
                icon = Drawables.timerThreeSecondsIcon,
                toggledIcon = Drawables.timerThreeSecondsIcon,
            ),
            TimerToggleButtonState(
                duration = 1.seconds,
                icon = Drawables.timerOneSecondIcon,
                toggledIcon = Drawables.timerOneSecondIcon,
            ),
            TimerToggleButtonState(
                duration = 5.seconds,
                icon = Drawables.timerFiveSecondsIcon,
                toggledIcon = Drawables.timerFiveSecondsIcon,
            ),
        )
        // first() cannot throw here, because the list above always holds three entries.
        val initialState = toggleStates.first()
        return ToggleButtonState(
            icon = initialState.icon,
            toggledIcon = initialState.toggledIcon,
            toggleStates = toggleStates,
        )
    }

    /**
     * Returns a builder lambda without running it; each mode that receives it through
     * setTimerControls applies it. The timer counts down from the topic length. A worked example:
     * 15000 ms is not above 15.seconds.inWholeMilliseconds (15000), so the warning time is 3000
     * ms, while 15001 ms gets 10000 ms. A length of 0 also takes the 3000 ms branch, with a max
     * duration of 0.
     */
    private fun createTimerControlBuilder(topicLengthMilliseconds: Long): TimerControl.Builder.() -> Unit =
        {
            setTimerMode(TimerMode.DECREASING)
            setMaxDuration(topicLengthMilliseconds)
            // Topics of 15 seconds or less get the shorter value
            setWarningTime(
                if (topicLengthMilliseconds <= 15.seconds.inWholeMilliseconds) {
                    3.seconds.inWholeMilliseconds
                } else {
                    10.seconds.inWholeMilliseconds
                },
            )
        }

    /**
     * LinkedHashSet keeps insertion order, so the notes button, when present, comes before the
     * CaptureButtonConfig. With a null config and isSticker=false the group is returned with no
     * buttons. With a null config and isSticker=true it holds only the CaptureButtonConfig.
     */
    private fun createNotesDock(config: NotesProvider.NotesConfig?, isSticker: Boolean): ButtonGroup {
        val buttons = LinkedHashSet<DockButton>()
        if (config != null) {
            buttons.add(NotesButton(config = config, notesProvider = notesProvider))
        }
        if (isSticker) {
            buttons.add(CaptureButtonConfig())
        }
        return ButtonGroup(
            icon = Drawables.notesIcon,
            toggledIcon = Drawables.notesIcon,
            buttons = buttons,
        )
    }

    /**
     * Flags decide which controls each mode gets. allowEssentials gates text, countdown, stickers,
     * layout and board buttons. allowExpressions gates primary controls, giphy, render items and
     * expressions. allowStickyNotes decides whether a NotesButton is included. isDraft,
     * enablePhotoEditing and allowMute each toggle one session-level setting or button. The
     * builder is changed in place and returned.
     */
    override fun execute(
        session: CaptureSession.CaptureSessionBuilder,
        topicLengthMilliseconds: Long,
        isDraft: Boolean,
        allowBingStickers: Boolean,
        allowEssentials: Boolean,
        allowExpressions: Boolean,
        allowStickyNotes: Boolean,
        stickyNotesTitle: String?,
        stickyNotesBody: String?,
        displayName: () -> String,
        allowFromGallery: Boolean,
        allowBingContentCard: Boolean,
        enablePhotoEditing: Boolean,
        allowMute: Boolean
    ): CaptureSession.CaptureSessionBuilder {
        // Built once and handed to create, video and effects modes, so all three get the same
        // countdown and warning thresholds.
        val timerControlStateBuilder = createTimerControlBuilder(topicLengthMilliseconds)
        // Always built, even when title and body are null. It reaches a dock only where
        // allowStickyNotes is true.
        val stickyNotesConfig =
            NotesProvider.NotesConfig(stickyNotesTitle, stickyNotesBody)

        session.setPhotoEditConfig(
            if (enablePhotoEditing) {
                PhotoEditConfig.Enabled
            } else {
                PhotoEditConfig.Disabled
            },
        )
        // The provider is fetched inside the lambda, so get() runs only when the builder invokes
        // it, not while execute runs.
        session.setLensProvider { provideSnapchatLensProvider.get() }
        session.setCheckPermissions(true)
        // For non-drafts no next-gen provider is set here, leaving the builder's existing value in
        // place.
        if (isDraft) {
            session.setNextGenProvider(nextGenProvider)
        }

        // Create mode uses a 3-second maximum event duration with the default create filter and
        // the shared time-lapse encoder provider.
        session.mode(
            titleRes = StringResources.createModeTitle,
            contentDescriptionRes = StringResources.createModeTitle,
            createEventBuilder = CaptureEvent.Create(
                maxDuration = 3.seconds,
                filter = CreateModeFilters.defaultFilter(),
                encoderProvider = modeEncoderProvider,
            ),
            icon = Drawables.createModeIcon,
        ) {
            setCaptureButton(CaptureButton(shutterType = ShutterType.Video))
            setVideoMode(true)
            // When allowExpressions is false, the block sets neither end, so the timer toggle and
            // background button are absent.
            primaryControls {
                if (allowExpressions) {
                    setStartControl(createTimerButton())
                    setEndControl(backgroundButton)
                }
            }
            // The whole effects dock, including the sticky-notes entry inside it, is skipped
            // unless one of these flags is set. For example, allowStickyNotes=true with both flags
            // false shows no notes in create mode.
            if (allowExpressions || allowEssentials) {
                effectsDock {
                    if (allowEssentials) {
                        addButton(textButton)
                    }
                    if (allowEssentials) {
                        addButton(countdownButton)
                    }
                    if (allowEssentials) {
                        addButton(
                            createStickersButton(
                                allowBingStickers = allowBingStickers,
                                allowBingContentCard = allowBingContentCard,
                            ),
                        )
                    }
                    if (allowExpressions) {
                        addButton(giphyButton)
                    }
                    if (allowEssentials) {
                        addButton(boardButton)
                    }
                    if (allowEssentials) {
                        addButton(layoutButton)
                    }
                    // isSticker=false here, so the group holds only the NotesButton. This is the
                    // one mode where sticky notes are added only when allowStickyNotes is true.
                    if (allowStickyNotes) {
                        addButton(createNotesDock(stickyNotesConfig, false))
                    }
                }
            }
            // The camera-flip button appears only in create mode's hardware dock.
            hardwareDock {
                addButton(cameraFlipButton)
            }
            setTimerControls(timerControlStateBuilder)
        }

        // Video mode passes no icon, unlike create and effects modes. Its title resource is the
        // one setInitialMode uses below.
        session.mode(
            titleRes = sessionTitleRes,
            contentDescriptionRes = StringResources.videoModeTitle,
            createEventBuilder = CaptureEvent.Video,
        ) {
            setCaptureButton(CaptureButton(shutterType = ShutterType.Video))
            primaryControls {
                if (allowExpressions) {
                    // expressionsButton is the same instance added to photo mode's effects dock
                    // below.
                    setStartControl(expressionsButton)
                }
                if (allowExpressions) {
                    setEndControl(snapLensButton)
                }
            }
            if (allowExpressions || allowEssentials) {
                effectsDock {
                    if (allowEssentials) {
                        addButton(textButton)
                    }
                    if (allowEssentials) {
                        addButton(countdownButton)
                    }
                    if (allowEssentials) {
                        addButton(
                            createStickersButton(
                                allowBingStickers = allowBingStickers,
                                allowBingContentCard = allowBingContentCard,
                            ),
                        )
                    }
                    if (allowExpressions) {
                        addButton(giphyButton)
                    }
                    if (allowEssentials) {
                        addButton(layoutButton)
                    }
                    if (allowExpressions) {
                        addButton(renderItemButton)
                    }
                    if (allowEssentials) {
                        addButton(boardButton)
                    }
                    // Added whenever this dock exists, even with allowStickyNotes=false. In that
                    // case the null config leaves a group containing only the CaptureButtonConfig.
                    // With allowStickyNotes=true it holds the NotesButton followed by that config.
                    addButton(
                        createNotesDock(
                            if (allowStickyNotes) {
                                stickyNotesConfig
                            } else {
                                null
                            },
                            true,
                        ),
                    )
                }
            }
            // Flash and time-lapse are always present in video mode. Mute is added only when
            // allowMute is true.
            hardwareDock {
                addButton(flashButton)
                addButton(timeLapseButton)
                if (allowMute) {
                    addButton(muteButton)
                }
            }
            // Front camera is requested here, in photo mode, and again after all modes are
            // registered; every call asks for the same face.
            session.setInitialCameraFace(CameraFace.FRONT)
            setTimerControls(timerControlStateBuilder)
        }

        // Unlike the other modes, the effects dock here is built even when both allowExpressions
        // and allowEssentials are false. Then it contains only the notes group. The effectsButton
        // end control is always set.
        session.mode(
            titleRes = StringResources.effectsModeTitle,
            contentDescriptionRes = StringResources.effectsModeTitle,
            createEventBuilder = CaptureEvent.Video,
            icon = Drawables.effectsModeIcon,
        ) {
            setCaptureButton(CaptureButton(shutterType = ShutterType.Video))
            setVideoMode(true)
            primaryControls { setEndControl(effectsButton) }
            effectsDock {
                if (allowEssentials) {
                    addButton(textButton)
                }
                if (allowEssentials) {
                    addButton(countdownButton)
                }
                if (allowEssentials) {
                    addButton(
                        createStickersButton(
                            allowBingStickers = allowBingStickers,
                            allowBingContentCard = allowBingContentCard,
                        ),
                    )
                }
                if (allowExpressions) {
                    addButton(giphyButton)
                }
                if (allowEssentials) {
                    addButton(layoutButton)
                }
                if (allowEssentials) {
                    addButton(boardButton)
                }
                addButton(
                    createNotesDock(
                        if (allowStickyNotes) {
                            stickyNotesConfig
                        } else {
                            null
                        },
                        true,
                    ),
                )
            }
            setTimerControls(timerControlStateBuilder)
        }

        // Photo mode uses the photo shutter, turns video off and hides the timer. It never
        // receives the timer-control lambda.
        session.mode(
            titleRes = StringResources.photoModeTitle,
            contentDescriptionRes = StringResources.photoModeTitle,
            createEventBuilder = CaptureEvent.Photo,
        ) {
            setCaptureButton(CaptureButton(shutterType = ShutterType.Photo))
            setVideoMode(false)
            primaryControls {
                if (allowExpressions) {
                    setEndControl(snapLensButton)
                }
            }
            if (allowExpressions || allowEssentials) {
                effectsDock {
                    if (allowEssentials) {
                        addButton(textButton)
                    }
                    if (allowEssentials) {
                        addButton(countdownButton)
                    }
                    if (allowEssentials) {
                        addButton(
                            createStickersButton(
                                allowBingStickers = allowBingStickers,
                                allowBingContentCard = allowBingContentCard,
                            ),
                        )
                    }
                    if (allowExpressions) {
                        addButton(giphyButton)
                    }
                    if (allowEssentials) {
                        addButton(layoutButton)
                    }
                    // Puts expressions and render items in the dock instead of primary controls.
                    // The lens button is the only primary control.
                    if (allowExpressions) {
                        addButton(expressionsButton)
                    }
                    if (allowExpressions) {
                        addButton(renderItemButton)
                    }
                    if (allowEssentials) {
                        addButton(boardButton)
                    }
                }
            }
            // Hardware dock has no mute button, whatever allowMute says.
            hardwareDock {
                addButton(flashButton)
                addButton(timeLapseButton)
                addButton(overlayButton)
            }
            setTimerVisible(false)
            session.setInitialCameraFace(CameraFace.FRONT)
        }

        // Text mode sets no capture button here, and its dock holds only a new TextModeButton.
        // displayName is passed as a function, so the name is read when the event calls it, not
        // now.
        session.mode(
            titleRes = StringResources.textModeTitle,
            contentDescriptionRes = StringResources.textModeTitle,
            createEventBuilder = CaptureEvent.Text(
                captionAppName = displayName,
                fontProvider = fontProvider,
                textPresetProvider = textPresetProvider,
            ),
        ) {
            setVideoMode(false)
            effectsDock {
                addButton(TextModeButton())
            }
            setTimerVisible(false)
        }

        // Canvas mode passes a null argument to the canvas event, uses the photo shutter and hides
        // the timer. Its hardware dock holds only overlayButton.
        session.mode(
            titleRes = StringResources.canvasModeTitle,
            contentDescriptionRes = StringResources.canvasModeTitle,
            createEventBuilder = CaptureEvent.Canvas(null),
        ) {
            setCaptureButton(CaptureButton(shutterType = ShutterType.Photo))
            setVideoMode(false)
            if (allowExpressions || allowEssentials) {
                effectsDock {
                    if (allowEssentials) {
                        addButton(textButton)
                    }
                    if (allowEssentials) {
                        addButton(countdownButton)
                    }
                    if (allowEssentials) {
                        addButton(
                            createStickersButton(
                                allowBingStickers = allowBingStickers,
                                allowBingContentCard = allowBingContentCard,
                            ),
                        )
                    }
                    if (allowExpressions) {
                        addButton(giphyButton)
                    }
                    if (allowExpressions) {
                        addButton(renderItemButton)
                    }
                    if (allowEssentials) {
                        addButton(boardButton)
                    }
                    // As in video and effects modes, the notes group is always added when this
                    // dock exists, holding the NotesButton only when allowStickyNotes is true.
                    addButton(createNotesDock(if (allowStickyNotes) stickyNotesConfig else null, true))
                }
            }
            hardwareDock {
                addButton(overlayButton)
            }
            setTimerVisible(false)
        }

        // Selects the starting mode by title resource, which matches the video mode registered
        // above because both use sessionTitleRes.
        session.setInitialMode(sessionTitleRes)
        session.setInitialCameraFace(CameraFace.FRONT)
        session.setModeSelectorEnabled(true)

        // The same builder object passed in is returned, so callers may chain further
        // configuration onto it.
        return session
    }

    /**
     * Each createEncoder call constructs a new TimeLapseEncoder, so no encoder state carries over
     * between recordings that ask for one.
     */
    private class TimeLapseEncoderProvider : ModeEncoderProvider {
        override fun createEncoder(): ImageSequenceEncoder =
            TimeLapseEncoder()
    }

    /**
     * Each loadRenderItems call returns RenderFilters.availableFilters() directly, with no caching
     * in this class.
     */
    private class DefaultRenderItemsProvider : RenderItemsProvider {
        override suspend fun loadRenderItems(): List<CameraFilter> =
            RenderFilters.availableFilters()
    }
}
