/*
 * Contract the drawer looks up on an ancestor fragment or activity to report open or closed.
 */
package com.zenbelor.recorder.core.ui.review.drawer

import com.zenbelor.recorder.core.ui.AudioFlows
import com.zenbelor.recorder.core.ui.menus.music.MusicPlaybackListener

interface ReviewDrawerHost : AudioFlows, MusicPlaybackListener {
    fun setDrawerOpen(isDrawerOpen: Boolean)
}
