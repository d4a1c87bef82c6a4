/*
 * Builds the camera feature providers (stickers, fonts, text presets, music, lenses, GIFs,
 * voice-over and the next-gen effects) and picks each implementation from the remote flags in
 * TelriRenECSClientUseCase.settings, read again on every call. When those settings are null, most
 * flags fall back to false and so to the legacy implementation, but the next-gen GIF flag falls
 * back to true. The parameters show how the factories chain: a MusicRepository goes into
 * createMusicProvider, a FontProvider into createNextGenEffectState, and that state plus the
 * editor factory from provideTextEditorProvider go into createNextGenProvider. Three factories
 * depend on textInputStyleEnabled, so they only match each other if the settings stay the same
 * between those calls.
 */
package com.zenbelor.core.injection

import android.content.Context
import android.graphics.Typeface
import android.os.Environment
import androidx.core.content.res.ResourcesCompat
import com.zenbelor.camera.core.models.nextgen.EffectType
import com.zenbelor.camera.core.providers.FontProvider
import com.zenbelor.camera.core.providers.LensProvider
import com.zenbelor.camera.core.providers.MusicProvider
import com.zenbelor.camera.core.providers.TextPresetProvider
import com.zenbelor.camera.live.text.LiveTextEditor
import com.zenbelor.camera.music.MusicProviderImpl
import com.zenbelor.camera.music.MusicRepository
import com.zenbelor.camera.nextgen.model.GifEffectMemberData
import com.zenbelor.camera.nextgen.model.StickerEffectMemberData
import com.zenbelor.camera.nextgen.model.TextEffectMemberData
import nextgen.NextGenProvider
import com.zenbelor.camera.nextgen.provider.NextGenProviderImpl
import registry.EffectMemberRegistry
import nextgen.NextGenEffectsState
import nextgen.TextEffectState
import com.zenbelor.camera.nextgengif.GifDrawableInteractorImpl
import com.zenbelor.camera.nextgengif.SegmentController
import com.zenbelor.core.AppFonts
import dispatchers.AppDispatchers
import com.zenbelor.core.recorder.stickers.EcsStickerOrderUseCase
import com.zenbelor.core.recorder.stickers.ZenbelorStickerProviderImpl
import com.zenbelor.core.recorder.text.ZenbelorFontProvider
import com.zenbelor.core.recorder.text.ZenbelorTextPresetProvider
import com.zenbelor.core.recorder.text.UpgradedZenbelorFontProvider
import com.zenbelor.core.recorder.text.UpgradedZenbelorTextPresetProvider
import com.zenbelor.core.usecase.telriren.TelriRenECSClientUseCase
import com.microsoft.camera.music_defaults.provider.flip.DefaultFlipMusicRepository
import com.microsoft.camera.music_defaults.provider.hubble.DefaultHubbleMusicRepository
import com.microsoft.camera.stickers_hubble.provider.HubbleStickerProvider
import com.telriren.contentcard.BingContentCardProvider
import com.telriren.contentcard.network.ProxySetting
import giphy.GiphyFragmentProvider
import com.telriren.plugins.gif.GiphyPluginImpl
import com.telriren.plugins.lens.SnapchatLensProvider
import com.telriren.stickers.BingStickerProvider
import com.telriren.stickers.MergeStickerProvider
import com.telriren.texteditor.TextEditor
import com.telriren.voiceover.ui.DefaultVoiceOverProvider
import com.zenbelor.camera.core.stickers.StickerProvider
import api.StickerApi
import effects.EffectsProvider
import player.PlayerWrappers
import overlay.OverlayController
import lensconfig.LensConfigFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import java.io.File

class TelriRenFeatureModule {

    /**
     * Each ECS proxy field overrides the ProxySetting default on its own. For example, ECS
     * settings with a URL but a null request method give that URL with the default method. With no
     * ECS content card setting, the whole default is used.
     */
    fun provideBingContentCardProvider(context: Context): StickerProvider<*> {
        val defaultProxyUrl = ProxySetting()
        val ecsProxySettings = TelriRenECSClientUseCase.settings?.bingContentCardSetting
        val proxyUrl = if (ecsProxySettings != null) {
            ProxySetting(
                (ecsProxySettings.proxyUrl ?: defaultProxyUrl.url),
                (ecsProxySettings.requestMethod ?: defaultProxyUrl.requestMethod)
            )
        } else {
            defaultProxyUrl
        }

        // The directory is created if it is absent; if it already exists, it is used as it is.
        val cacheDir = File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "FlipTelriRen").apply { mkdirs() }
        // Falls back to the system default typeface when the font resource cannot be loaded.
        val typeface = ResourcesCompat.getFont(context, AppFonts.segoe_uisb) ?: Typeface.DEFAULT
        // The context is passed as a lambda, so the provider gets it at the point it needs it and
        // not at construction.
        return BingContentCardProvider(cacheDir, { context }, typeface, proxyUrl)
    }

    fun createBingStickerProvider(context: Context): StickerProvider<*> {
        val ecsSettings = TelriRenECSClientUseCase.settings
        // Both flags default to false when settings or the content card setting are missing, which
        // gives a Bing provider with image search off and nothing merged.
        val bingCardSettingEnabled = ecsSettings?.bingContentCardSetting?.enabled ?: false
        val bingStickerEnabled = TelriRenECSClientUseCase.settings?.bingImageSearchEnabled ?: false

        // Content cards are merged into the Bing sticker results only when enabled by ECS
        val mergeStickerProvider = if (bingCardSettingEnabled) {
            val bingCardProvider: StickerProvider<Int> = provideBingContentCardProvider(context) as StickerProvider<Int>
            // Each call makes a new scope on the IO dispatcher. The SupervisorJob keeps one
            // failing child coroutine from cancelling the others.
            val stickerDispatcherScope = CoroutineScope(SupervisorJob() + AppDispatchers.io())
            MergeStickerProvider(bingCardProvider, stickerDispatcherScope)
        } else {
            null
        }

        return BingStickerProvider(market = "1007", bingImageSearchEnabled = bingStickerEnabled, mergeStickerProvider = mergeStickerProvider)
    }

    fun createFontProvider(context: Context): FontProvider {
        // Only an explicit true picks the upgraded fonts. A null setting gives the legacy
        // provider, as in createTextPresetProvider and provideTextEditorProvider.
        return if (TelriRenECSClientUseCase.settings?.textInputStyleEnabled == true) {
            UpgradedZenbelorFontProvider(context)
        } else {
            ZenbelorFontProvider(context)
        }
    }

    fun createTextPresetProvider(context: Context): TextPresetProvider {
        return if (TelriRenECSClientUseCase.settings?.textInputStyleEnabled == true) {
            UpgradedZenbelorTextPresetProvider(context)
        } else {
            ZenbelorTextPresetProvider(context)
        }
    }

    fun createGiphyPlugin(context: Context): GiphyFragmentProvider {
        val giphyPlugin = GiphyPluginImpl()
        giphyPlugin.initialize(context, "YOUR_GIPHY_API_KEY")
        return giphyPlugin
    }

    /**
     * Maps each effect type key to the class used for its member data. STICKER and PHOTO share
     * StickerEffectMemberData, so both keys resolve to the same class.
     */
    fun createEffectMemberRegistry(): EffectMemberRegistry = EffectMemberRegistry().apply {
        register(EffectType.STICKER.type, StickerEffectMemberData::class.java)
        register(EffectType.PHOTO.type, StickerEffectMemberData::class.java)
        register(EffectType.TEXT.type, TextEffectMemberData::class.java)
        register(EffectType.GIF.type, GifEffectMemberData::class.java)
    }

    fun createMusicRepository(context: Context): MusicRepository {
        val hubbleMusicEnabled = TelriRenECSClientUseCase.settings?.hubbleMusicEnabled ?: false
        // Both repositories download into the same "Shorts" folder under the app's external Music
        // directory, created here if missing.
        val musicDir = File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "Shorts").apply { mkdirs() }
        return if (hubbleMusicEnabled) {
            DefaultHubbleMusicRepository(targetDirectory = musicDir, market = 1007)
        } else {
            DefaultFlipMusicRepository(targetDirectory = musicDir)
        }
    }

    fun createNextGenEffectState(textFontProvider: FontProvider): NextGenEffectsState {
        val ecsSettings = TelriRenECSClientUseCase.settings
        // Unlike the other flags, the GIF flag defaults to true, so missing settings still turn
        // next-gen GIFs on. The first flag and text effects are always true.
        val nextGenGifEnabled = ecsSettings?.nextGenGifEnabled ?: true
        return NextGenEffectsState(true, nextGenGifEnabled, TextEffectState(true, textFontProvider))
    }

    fun createNextGenProvider(nextGenEffectState: NextGenEffectsState, textEditorProvider: (Context) -> OverlayController): NextGenProvider {
        // The GIF decoder and interactor are set before the provider is returned, so callers never
        // receive it without them.
        return NextGenProviderImpl(nextGenEffectState, true, textEditorProvider).apply {
            setGifDecoder(SegmentController())
            setGifInteractor(GifDrawableInteractorImpl())
        }
    }

    fun createLensProvider(): LensProvider {
        // No remote specs gives an empty set, and the lens config is built from that.
        val lensRemoteApiSpecs = TelriRenECSClientUseCase.settings?.lensRemoteAPISpecs ?: emptySet()
        val config = LensConfigFactory.create(lensRemoteSpecs = lensRemoteApiSpecs)
        return SnapchatLensProvider(config)
    }

    fun createStickerProvider(
        context: Context,
        stickerApi: StickerApi,
        ecsStickerOrderUseCase: EcsStickerOrderUseCase
    ): StickerProvider<*> = if (TelriRenECSClientUseCase.settings?.hubbleStickersEnabled == true) {
        // The sticker order and the categories are both looked up with the same market value.
        HubbleStickerProvider(
            context = context,
            staticStickerUrls = ecsStickerOrderUseCase.getOrderFor(market = "1007"),
            stickerCategories = ecsStickerOrderUseCase.getCategoriesFor(market = "1007")
        )
    } else {
        ZenbelorStickerProviderImpl(stickerApi)
    }

    fun provideTextEditorProvider(): (Context) -> OverlayController {
        // The flag is read once, when this method is called. The returned lambda then builds a new
        // editor of the chosen type for each Context passed to it.
        return if (TelriRenECSClientUseCase.settings?.textInputStyleEnabled == true) {
            { context -> TextEditor(context) }
        } else {
            { context -> LiveTextEditor(context) }
        }
    }

    /**
     * Returns null when voice-over is disabled or the settings are missing, so callers must handle
     * the absence of a provider.
     */
    fun createVoiceOverProvider(playerWrapperProvider: PlayerWrappers): EffectsProvider? =
        if (TelriRenECSClientUseCase.settings?.voiceOverEnabled == true) {
            DefaultVoiceOverProvider(playerWrapperProvider)
        } else {
            null
        }

    /**
     * Wraps whichever repository createMusicRepository chose, Hubble or Flip, without checking
     * which kind it is.
     */
    fun createMusicProvider(musicRepo: MusicRepository): MusicProvider = MusicProviderImpl(musicRepository = musicRepo)

    companion object
}
