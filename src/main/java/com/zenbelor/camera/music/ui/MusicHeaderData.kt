/*
 * Groups the drawable and accessibility string resources the music header uses for its default,
 * loading and error states; loading has no icon by default.
 */
package com.zenbelor.camera.music.ui

import com.zenbelor.camera.music.R

data class MusicHeaderData(
    val default: MusicHeaderResourceSet = MusicHeaderResourceSet(
        icon = R.drawable.oc_ic_music_note
    ),
    val loading: MusicHeaderResourceSet = MusicHeaderResourceSet(),
    val error: MusicHeaderResourceSet = MusicHeaderResourceSet(R.drawable.oc_ic_error),
    val musicPauseAccessibility: Int = R.string.oc_acc_music_paused,
    val musicPlayAccessibility: Int = R.string.oc_acc_music_playing,
)
