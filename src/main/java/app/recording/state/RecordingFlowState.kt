/*
 * The sealed interface is the root type of the recording flow, and IdTopicsState also implements
 * it. Its nested states cover sign-in, toggling, messages, upload results, response deletion,
 * return and exit. Most of them hold a previousState, which is the IdTopicsState that was current
 * before the flow moved on. Several also carry callbacks for the holder to invoke.
 */
package app.recording.state

import com.zenbelor.core.recorder.RecorderActivity.ActivityResults.RecordingResult
import com.zenbelor.model.ZenbelorError
import com.zenbelor.model.Group
import com.zenbelor.model.ResponseV5
import com.zenbelor.model.Topic
import com.zenbelor.model.UserData

sealed interface RecordingFlowState {

    class AuthRequiredState(
        val group: Group,
        val signedIn: Boolean,
        val previousState: IdTopicsState,
        private val onAuthenticated: () -> Unit
    ) : RecordingFlowState
    
    /**
     * error defaults to null, so this state can exist without a ZenbelorError.
     */
    class AuthErrorState(
        val group: Group,
        val signedIn: Boolean,
        val previousState: IdTopicsState,
        private val onAuthenticated: () -> Unit,
        val error: ZenbelorError? = null
    ) : RecordingFlowState
    
    class ToggledState(
        val previousState: IdTopicsState,
        val signedIn: Boolean
    ) : RecordingFlowState
    
    class ReturnState(
        previousState: IdTopicsState?
    ) : RecordingFlowState
    
    class MessageState(
        val title: String,
        val body: String,
        val previousState: IdTopicsState
    ) : RecordingFlowState
    
    /**
     * response and userData are nullable, so an upload result state can exist without them, while
     * onResult takes a RecordingResult.
     */
    class UploadResultState(
        val response: ResponseV5?,
        val signedIn: Boolean,
        val group: Group,
        val topic: Topic,
        val uploadSessionId: String,
        val userData: UserData?,
        val previousState: IdTopicsState,
        val onResult: (RecordingResult) -> Unit
    ) : RecordingFlowState
    
    /**
     * response is nullable here, but onResponseDeleted takes a non-null ResponseV5, so a caller
     * needs a response in hand before invoking it. onDiscardClicked takes an IdTopicsState.
     */
    class ResponseDeleteState(
        val response: ResponseV5?,
        val previousState: IdTopicsState,
        val replyAllowed: Boolean,
        val deleteAllowed: Boolean,
        val reopen: () -> Unit,
        val onResponseDeleted: (ResponseV5) -> Unit,
        val onDiscardClicked: (IdTopicsState) -> Unit
    ) : RecordingFlowState
    
    class ExitState(previousState: IdTopicsState?) : RecordingFlowState
}
