/*
 * Supplies a voice-over effect to the editing flow: it builds the fragment and header view,
 * creates the preview player and runs the final audio remix. One visibility flow is shared,
 * writable by the player and read-only for the header view. setupPlayer must run before the
 * fragment reaches onStart, because the lifecycle observer then links the player to the fragment.
 * setSuspended checks for the player instead of assuming it exists.
 */
package com.telriren.voiceover.ui

import android.content.Context
import android.view.View
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zenbelor.camera.editing.video.AudioEditor
import com.zenbelor.camera.telriren.common.model.AssetManager
import com.zenbelor.camera.telriren.common.model.AudioTrackEditor
import com.zenbelor.camera.telriren.common.model.TelriRenVideoTrackManager
import com.telriren.voiceover.editor.VoiceOverRemix
import effects.EffectsProvider
import player.PlayerWrappers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import playback.Playback
import dispatchers.AppDispatchers
import status.ProcessStatus
import java.io.File

public class DefaultVoiceOverProvider(
    private val playerWrapperProvider: PlayerWrappers,
): EffectsProvider {

    private lateinit var player: VoiceOverPlayer
    private lateinit var fragment: VoiceOverFragment
    /**
     * Holds the running remix so a later request can cancel it; it stays null until the first
     * final-video request.
     */
    private var remix: VoiceOverRemix? = null
    /**
     * Starts as false; the player and the header view share this one flow, so both see the same
     * value.
     */
    private val visibilityState = MutableStateFlow(false)

    override fun createFragment(): Fragment {
        fragment = VoiceOverFragment.newInstance()
        // onStart of this observer reads the lateinit player, so setupPlayer has to have run by
        // then or the access throws.
        fragment.lifecycle.addObserver(observer)
        return fragment
    }

    override fun setSuspended(suspended: Boolean) {
        // The player only exists once setupPlayer has been called
        if (::player.isInitialized) {
            player.setSuspended(suspended)
        }
    }

    override fun addVoiceOverToFinalVideo(
        audioEditor: AudioEditor,
        audioTrackManager: AudioTrackEditor,
        assetManager: AssetManager,
        coroutineScope: CoroutineScope,
        videoFile: File,
        artifactDirectory: File,
        onSuccess: (File) -> Unit,
        onProgress: (Float) -> Unit
    ) {
        // Cancelling first leaves only the newest remix reporting progress and success.
        remix?.cancel()
        // start runs inside also, before the new remix is assigned to the field.
        remix = VoiceOverRemix(
            audioEditor = audioEditor,
            trackEditor = audioTrackManager,
            assetManager = assetManager,
            video = videoFile,
            cacheFolder = artifactDirectory,
            recyclerDispatcher = AppDispatchers.dispatcher(),
            callback = { status ->
                when(status) {
                    is ProcessStatus.Progress -> onProgress.invoke(status.value)
                    is ProcessStatus.Success -> onSuccess.invoke(status.value.uri.toFile())
                    else -> {}
                }
                Unit
            }
        ).also { it.start() }
    }

    override fun setupPlayer(
        videoTrackManager: TelriRenVideoTrackManager,
        audioTrackManager: AudioTrackEditor,
        assetManager: AssetManager,
        coroutineScope: CoroutineScope,
        videoPlayer: Playback<*>,
        lifecycle: Lifecycle,
        context: Context
    ) {
        player = VoiceOverPlayer(
            assetManager = assetManager,
            trackEditor = audioTrackManager,
            trackManager = videoTrackManager,
            playerScope = coroutineScope,
            playerWrappers = playerWrapperProvider,
            videoPlayer = videoPlayer,
            lifecycle = lifecycle,
            context = context,
            visibility = visibilityState,
        )
    }

    override fun createHeaderView(context: Context): View {
        return VoiceOverHeaderView(
            context,
            visibilityState = getVisibilityStateFlow(),
        )
    }

    /**
     * Callers get a read-only view, so only the player can change visibility.
     */
    override fun getVisibilityStateFlow(): StateFlow<Boolean> = visibilityState.asStateFlow()

    private val observer = object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {

        }

        override fun onResume(owner: LifecycleOwner) {

        }

        override fun onPause(owner: LifecycleOwner) {

        }

        override fun onDestroy(owner: LifecycleOwner) {

        }

        override fun onStart(owner: LifecycleOwner) {
            // Each time the fragment starts, it is set as the player's state listener. The other
            // callbacks do nothing.
            player.setStateUpdateListener(fragment)
        }

        override fun onStop(owner: LifecycleOwner) {

        }
    }
}
