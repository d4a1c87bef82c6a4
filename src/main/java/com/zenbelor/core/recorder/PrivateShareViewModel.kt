/*
 * Builds a private share link and moves the link in state from Loading to Success or Fail. The
 * token request runs in viewModelScope, so it is cancelled along with the view model.
 */
package com.zenbelor.core.recorder

import androidx.lifecycle.viewModelScope
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import kotlinx.coroutines.launch
import logging.TraceLogger
import restservice.RestServiceV5

class PrivateShareViewModel(
    private val restServiceV5: RestServiceV5,
) : ReduxViewModel<PrivateShareState>(PrivateShareState()) {

    fun generateShareLink(groupId: Long, responseId: Long) {
        viewModelScope.launch {
            setStateSuspend { withLink(Loading()) }
            try {
                val token = restServiceV5.getPrivateShareToken(groupId, responseId)
                // The link is formed by appending the returned token to a fixed base path.
                setStateSuspend { withLink(Success("https://share.example/s/${token.token}")) }
            } catch (e: Throwable) {
                TraceLogger.error(e, "Failed to generate share link")
                setStateSuspend { withLink(Fail(e)) }
            }
        }
    }
}
