/*
 * Binds a drawer to a view model shared with its parent fragment. Changes in the drawer state
 * update the content, show or hide the drawer, and set the dismiss-on-select option.
 */
package com.zenbelor.camera.telriren.playback.drawer

import androidx.fragment.app.viewModels
import com.zenbelor.camera.telriren.common.drawer.DrawerFragment
import com.zenbelor.camera.telriren.common.drawer.DrawerViewModel
import com.zenbelor.camera.telriren.common.states.DrawerState

class PlaybackDrawerFragment : DrawerFragment() {

    companion object

    /**
     * The view model is scoped to the parent fragment, so the parent and this drawer share one
     * instance.
     */
    private val playbackDrawerViewModel: PlaybackDrawerViewModel by viewModels({ requireParentFragment() })

    override fun createViewModel(): DrawerViewModel = playbackDrawerViewModel

    override fun observeDrawerState() {
        playbackDrawerViewModel.drawerState.observe(this, DrawerState::drawerContentState) {
            // Feature attribution is read from the current state value, not passed along with the
            // content change.
            updateContent(it, playbackDrawerViewModel.drawerState.value.featureAttribution)
        }

        playbackDrawerViewModel.drawerState.observe(this, DrawerState::visible) { drawerVisible ->
            if (drawerVisible) {
                show()
            } else {
                dismissDialogs()
            }
        }

        playbackDrawerViewModel.drawerState.observe(this, DrawerState::dismissOnSelect) {
            updateConfig(config.copy(dismissOnSelect = it))
        }

        super.observeDrawerState()
    }
}
