/*
 * Manages a playback project's music track. The selected song, volume and download flags live in a
 * shared playback state flow. The MUSIC-role audio track is edited through the segment interaction
 * delegate's track, asset and segment managers. setActiveMusic records a song and starts a
 * background download whose flags are written only while that song stays selected, and addMusic
 * places a file into the track at the current volume. Every coroutine launched here runs in the
 * supplied scope's context.
 */
package com.zenbelor.camera.telriren.playback.integration.delegates

import com.zenbelor.camera.commonktx.state.MutableSubStateFlow
import com.zenbelor.camera.core.models.music.Song
import com.zenbelor.camera.core.models.telriRenProject.AudioMember
import com.zenbelor.camera.core.models.telriRenProject.AudioMemberData
import com.zenbelor.camera.core.models.telriRenProject.AudioRole
import com.zenbelor.camera.core.models.telriRenProject.AudioTrack
import com.zenbelor.camera.core.models.telriRenProject.Range
import com.zenbelor.camera.core.models.telriRenProject.getTrackForRole
import com.zenbelor.camera.core.models.segments.PlaybackRange
import com.zenbelor.camera.core.providers.MusicProvider
import com.zenbelor.camera.telriren.common.telemetry.TelriRenTelemetryEventPublisher
import com.zenbelor.camera.telriren.common.telemetry.TelemetryEvent
import com.zenbelor.camera.telriren.common.telemetry.TelemetryEventNames
import cb.PlaybackMetaDataManager
import h7.DrawerPage
import qa.DrawerContent
import s7.IdGenerator
import t7.AppDispatchers
import unnamed.PlaybackState
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicDelegate(
    private val musicProvider: MusicProvider,
    private val playbackState: MutableSubStateFlow<PlaybackState>,
    private val playbackMetadataManager: PlaybackMetaDataManager,
    private val closeDrawer: () -> Unit,
    private val segmentInteractionDelegate: SegmentInteractionDelegate,
    private val scope: CoroutineScope
) : CoroutineScope {
    /**
     * Playing flag saved by previewMusic, so that a later call with preview false can restore it.
     */
    private var isPlaying = false
    private val dispatcher: CoroutineDispatcher = AppDispatchers.backgroundDispatcher()
    private val audioTrackEditor = segmentInteractionDelegate.videoTrackManager
    private val audioFileImporter = segmentInteractionDelegate.assetManager
    private val segmentAssetManager = segmentInteractionDelegate.segmentController

    /**
     * Registers the file as an asset and builds a member whose range and source range are the
     * same. It then swaps that member in for the music track's first member. The old member is
     * removed before the new one is added, and its asset is sanitized only after the new member is
     * in place.
     */
    private fun setMusicMember(
        songId: String,
        filePath: File,
        range: Range,
        volume: Double
    ) {
        val data = audioFileImporter.addAsset(filePath)

        val audioMemberData = AudioMemberData(
            id = IdGenerator.generateId(),
            range = range,
            sourceRange = range,
            assetId = data,
            name = songId
        )
        // Only the first member is read, so each call replaces at most one existing member.
        val existingTrackData = musicTrack?.members?.firstOrNull()

        existingTrackData?.let {
            audioTrackEditor.removeMember(it)
        }

        audioTrackEditor.addMember(audioMemberData, volume)

        existingTrackData?.let {
            segmentAssetManager.sanitizeAssets(it.assetId)
        }
    }

    /**
     * Looked up again from the editor's current tracks on every access, so it reflects edits made
     * just before.
     */
    private val musicTrack: AudioTrack?
        get() {
            return audioTrackEditor.tracks.value.getTrackForRole(
                AudioRole.MUSIC.value
            )
        }

    /**
     * Removes the music track's first member when the track exists; setActiveMusic calls this when
     * the song is cleared.
     */
    private fun selectFirstMusicMember() {
        musicTrack?.let {
            audioTrackEditor.removeMember(
                it.members[0]
            )
        }
    }

    private fun applyTrackVolume(volume: Float) {
        musicTrack?.let { audioTrackEditor.setTrackVolume(it, volume) }
    }

    /**
     * Throws IllegalStateException when the asset id is unknown. The song's id is the asset id,
     * and a null asset path becomes File("").
     */
    fun toSong(audioMember: AudioMember): Song {
        val asset = segmentInteractionDelegate.assetManager.getAsset(
            audioMember.assetId
        ) ?: error("audio file not found")

        return Song(
            id = audioMember.assetId,
            name = "",
            localFile = File(asset.filePath ?: "")
        )
    }

    fun previewMusic(preview: Boolean, trackName: String?) {
        if (trackName != null) {
            playbackMetadataManager.onTrackPreviewed(trackName)
            postUserActionEvent(
                "MusicTrackPreviewed",
                mapOf("trackName" to trackName)
            )
        }
        // Receives the playing flag read inside the update block, and is then copied into the
        // field for the next call to restore.
        var isPlaying = false
        // Pause playback while previewing; otherwise restore the playing flag saved by the last call
        playbackState.launchSetState {
            isPlaying = playingState.isPlaying
            copy(
                playingState = playingState.copy(
                    if (preview) {
                        false
                    } else {
                        this@MusicDelegate.isPlaying
                    },
                    false
                )
            )
        }
        this.isPlaying = isPlaying
    }

    fun setActiveMusic(song: Song?, playFromStart: Boolean = false) {
        // The drawer closes only for a non-null song that differs from the current one, so
        // reselecting the same song or clearing it keeps the drawer open.
        if (song != null && song != playbackState.getCurrentState().musicState.song) {
            closeDrawer()
        }
        // Download flags are reset with every selection, including null.
        playbackState.launchSetState {
            copy(musicState = musicState.copy(song = song, isDownloading = false, downloadFailed = false))
        }
        // With playFromStart true, only the state changes: no download, no telemetry and no member
        // removal.
        if (!playFromStart) {
            if (song != null) {
                downloadSong(song)
                postUserActionEvent(
                    "MusicTrackAdded",
                    mapOf("trackName" to song.name)
                )
            } else {
                selectFirstMusicMember()
            }
        }
    }

    fun setActiveMusicVolume(volume: Float) {
        // State is updated before the track; if no music track exists, only the state changes.
        playbackState.launchSetState {
            copy(
                musicState = musicState.copy(volume = volume)
            )
        }
        applyTrackVolume(volume)
    }

    fun addMusic(songId: String, file: File, interval: PlaybackRange) {
        setMusicMember(
            songId,
            file,
            Range.fromPlaybackRange(interval),
            playbackState.getCurrentState().musicState.volume.toDouble()
        )
    }

    /**
     * Launched in this delegate's scope; null properties add nothing to the event.
     */
    private fun postUserActionEvent(name: String, properties: Map<String, Any>?) = launch(
        Dispatchers.b()
    ) {
        TelriRenTelemetryEventPublisher.publish(TelemetryEvent.UserActionEvent(name, TelemetryEventNames.MUSIC_ACTION).apply {
            properties?.let { addProperties(it) }
        })
    }

    fun downloadSong(song: Song) {
        launch(dispatcher) {
            val beforeDownloadState = playbackState.getCurrentState()
            // Both flag writes are guarded by the current song. If song A is downloading and the
            // user picks B, then A's finish finds B in state and leaves B's flags untouched.
            if (song == beforeDownloadState.musicState.song) {
                playbackState.launchSetState {
                    copy(
                        musicState = beforeDownloadState.musicState
                            .copy(
                                isDownloading = true,
                                downloadFailed = false
                            )
                    )
                }
            }
            // downloadFailed is set to the negation of this result.
            val success = musicProvider.download(song, dispatcher)
            val afterDownloadState = playbackState.getCurrentState()
            if (song == afterDownloadState.musicState.song) {
                playbackState.launchSetState {
                    copy(
                        musicState = afterDownloadState.musicState
                            .copy(
                                isDownloading = false,
                                downloadFailed = !success
                            )
                    )
                }
            }
        }
    }

    /**
     * Wraps the provider's music fragment in a drawer page.
     */
    fun buildMusicViewState(): DrawerContent.Page =
        DrawerContent.Page(DrawerPage.FragmentPage(musicProvider.getMusicFragment()))

    /**
     * Borrowing the scope's context ties every launch here to that scope's job, so cancelling the
     * scope cancels them.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
