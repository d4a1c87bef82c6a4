/*
 * Holds search playback state; updateResponse applies withResponse with the given id through
 * launchSetState.
 */
package com.zenbelor.core.search.response.playback

import com.zenbelor.core.consumption.viewmodel.ReduxViewModel

class SearchPlaybackViewModel :
    ReduxViewModel<SearchPlaybackState>(SearchPlaybackState()) {

    fun updateResponse(response: Long) {
        launchSetState { withResponse(response) }
    }
}
