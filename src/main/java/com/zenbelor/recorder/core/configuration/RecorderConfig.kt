/*
 * Gathers the settings for a recording session into one immutable value that Android can pass
 * through a Parcel, since @Parcelize generates the Parcelable code. Every parameter has a default,
 * so an empty constructor gives a complete setup, and callers change single settings with named
 * arguments or copy(). The provider settings hold classes rather than instances. Sticker, board
 * and frame providers default to remote implementations, while the other provider settings stay
 * null unless the caller sets them.
 */
package com.zenbelor.recorder.core.configuration

import android.os.Parcelable
import androidx.annotation.StyleRes
import app.res.DialogStyles
import com.zenbelor.recorder.core.dynamic.GifFragmentProvider
import com.zenbelor.recorder.core.dynamic.LensProvider
import com.zenbelor.recorder.core.dynamic.TextFontProvider
import com.zenbelor.recorder.core.dynamic.TextPresetProvider
import com.zenbelor.recorder.core.music.MusicProvider
import com.zenbelor.recorder.core.sticker.provider.RemoteEmojiStickerProvider
import com.zenbelor.recorder.core.sticker.provider.StickerProvider
import com.zenbelor.recorder.core.ui.menus.boards.provider.BoardProvider
import com.zenbelor.recorder.core.ui.menus.boards.provider.RemoteBoardProvider
import com.zenbelor.recorder.core.ui.menus.frames.provider.FrameProvider
import com.zenbelor.recorder.core.ui.menus.frames.provider.RemoteFrameProvider
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
data class RecorderConfig(
    val maxVideoDurationMs: Long? = null,
    val initialCameraFacing: CameraFacing = CameraFacing.BACK,
    val fileNamePrefix: String? = null,
    val fileDescription: String? = null,
    val allowWhiteboard: Boolean = true,
    val stickerProviderClass: Class<out StickerProvider>? = RemoteEmojiStickerProvider::class.java,
    val textPresetProviderClass: Class<out TextPresetProvider>? = null,
    val textFontProviderClass: Class<out TextFontProvider>? = null,
    val boardProviderClass: Class<out BoardProvider>? = RemoteBoardProvider::class.java,
    val frameProviderClass: Class<out FrameProvider>? = RemoteFrameProvider::class.java,
    val musicProviderClass: Class<out MusicProvider>? = null,
    val hideMenuButton: Boolean = false,
    val allowVideoImport: Boolean = true,
    val allowVideoEditing: Boolean = true,
    val allowRainbowBrush: Boolean = true,
    val storageDirectory: File? = null,
    val recorderRecoveryType: RecorderRecoveryType = RecorderRecoveryType.SHOW_UI,
    val hideShareVideoButton: Boolean = false,
    val videoBitRate: Int = 2500500,
    val audioBitRate: Int = 128000,
    val targetWidth: Int = 720,
    val targetHeight: Int = 1280,
    val outputFile: File? = null,
    val playbackFillScreen: Boolean = true,
    val hintConfiguration: RecorderHintConfig? = null,
    val lowStorageLimitBytes: Long? = null,
    val showAlmostDoneIndicator: Boolean = true,
    val allowTextCustomization: Boolean = true,
    val recorderMode: RecorderMode = RecorderMode.VideoOnly,
    val allowNotes: Boolean = true,
    val lensProviderClass: Class<out LensProvider>? = null,
    val gifFragmentProviderClass: Class<out GifFragmentProvider>? = null,
    val closeAfterExport: Boolean = true,
    val topic: RecorderTopic? = null,
    val deleteSessionFilesExpirationMs: Long? = null,
    val allowEssentials: Boolean = true,
    val allowExpressions: Boolean = true,
    @StyleRes val alertDialogStyle: Int = DialogStyles.DEFAULT_ALERT
) : Parcelable
