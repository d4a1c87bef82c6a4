/*
 * Shows the detail screen for a response video. onCreate builds a UI delegate, a video adapter and
 * a view pager, and hands each of them small callable objects that relay events. Most relays send
 * view events straight to the presenter from viewModels(). A few route through the activity's
 * private methods instead: view states and playback speed go to the delegate, and playback state
 * and video-ready events go to the presenter. Each relay implements a Kotlin function type, so it
 * can be passed wherever a lambda of that shape is expected. The delegate must be assigned before
 * any relay that reaches it fires, because those paths read the lateinit delegate field.
 */
package com.britebex.app.zenbelor.topic.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.britebex.app.zenbelor.feed.FeedRepository
import com.britebex.app.zenbelor.feed.PlaybackSettingsState
import com.britebex.app.zenbelor.feed.VideoPlaybackState
import com.britebex.app.zenbelor.model.GridV5
import com.britebex.app.zenbelor.model.ResponseV5
import com.britebex.app.zenbelor.recorder.upload.UploadProgressType
import com.britebex.app.zenbelor.topic.view.adapter.holder.PlayerCaptionsRenderer
import com.britebex.app.zenbelor.topic.view.adapter.holder.ResponseCaptionsRenderer
import com.britebex.app.zenbelor.topic.viewmodel.ResponseDetailPresenter
import com.britebex.app.zenbelor.topic.viewmodel.ResponseDetailViewState
import com.britebex.app.zenbelor.util.ObserverBinder
import com.britebex.app.zenbelor.view.VideoPlaybackView
import com.britebex.app.zenbelor.welcome.view.WelcomeDialog

class ResponseDetailActivity : FragmentWithCommentActivity() {

    /**
     * Assigned in onCreate before the pager is built, because the pager receives this function
     * value as a constructor argument; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var likeStateProvider : (response : ResponseV5)-> FeedRepository.ResponseLikeState
    private lateinit var videoAdapter: ResponseDetailVideoAdapter
    /**
     * Read by updateViewState, onUploadProgress, updatePlaybackSpeed and onCommentTextChanged. Any
     * of those paths that runs before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var delegate: ResponseDetailActivityUiDelegate
    /**
     * Null until onCreate constructs the pager.
     */
    private var responsePager: ResponseVideoViewPager? = null
    /**
     * viewModels() resolves lazily through a ViewModelProvider scoped to this activity, so the
     * same instance is returned on every access and survives configuration changes. Every relay
     * built with presenter therefore talks to one shared object.
     */
    private val presenter: ResponseDetailPresenter by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android requires the superclass call before the activity does its own setup.
        super.onCreate(savedInstanceState)

        // Relays are matched to the delegate's constructor by position. Several share a type, such
        // as the (ResponseV5) -> Unit ones, so swapping two would still compile but send clicks to
        // the wrong presenter method. CommentTextChangedForwarder targets the activity rather than
        // the presenter, so text changes loop back into the delegate through onCommentTextChanged.
        delegate = ResponseDetailActivityUiDelegate(this,
            EditClickedForwarder(presenter),
            DeleteResponseForwarder(presenter),
            SubmitCommentForwarder(presenter),
            RecordCommentForwarder(presenter),
            RemoveAttachedCommentForwarder(presenter),
            CommentTextChangedForwarder(this),
            LikeClickedForwarder(presenter),
            CaptionsClickedForwarder(presenter),
            PlaybackSpeedSettingForwarder(presenter),
            ResponseSelectedForwarder(presenter),
            FullScreenResponseForwarder(presenter),
            ResponsesSettingsForwarderAlt(presenter),
            FullscreenReplyForwarder(presenter),
            VideoStartedForwarderAlt(presenter),
            VideoFlaggedForwarder(presenter),
            ImmersiveReaderForwarder(presenter),
            EditCommentForwarder(presenter),
            CancelForwarder(presenter),
            CaptionsClickedForwarderAlt(presenter)
        )

        // The lambda asks the presenter each time it is called, so the pager gets the like state
        // as it is at that moment rather than a copy taken during onCreate.
        this.likeStateProvider = {response : ResponseV5-> presenter.getLikeState(response) }

        // The adapter gets its own relay instances. They hold the same presenter, so they behave
        // like the ones given to the delegate. VideoReadyForwarderAlt reaches
        // presenter.onVideoReady by way of the activity's onVideoReady.
        videoAdapter = ResponseDetailVideoAdapter(
            ResponseSelectedForwarder(presenter),
            UploadProgressChangedForwarderAlt(presenter),
            VideoReadyForwarderAlt(this),
            LikeClickedForwarder(presenter),
            VideoFlaggedForwarder(presenter),
            ImmersiveReaderForwarder(presenter),
            CaptionsClickedForwarderAlt(presenter),
            EditCommentForwarder(presenter),
            CancelForwarder(presenter),
            UploadErrorForwarderAlt(presenter)
        )

        // Built last because it needs videoAdapter and likeStateProvider, both assigned above.
        // ViewStateForwarder sends view states to delegate.updateViewState.
        // VideoPlaybackStateForwarder sends each playback state and its index to
        // presenter.onVideoStateChanged.
        this.responsePager = ResponseVideoViewPager(
            this.supportFragmentManager,
            this@ResponseDetailActivity,
            videoAdapter,
            ViewStateForwarder(this),
            VideoPlaybackStateForwarder(this),
            ResponsesSettingsForwarderAlt(presenter),
            CaptionsClickedForwarderAlt(presenter),
            FullScreenResponseForwarder(presenter),
            likeStateProvider,
            LikeClickedForwarder(presenter),
            FullscreenReplyForwarder(presenter),
            VideoStartedForwarderAlt(presenter)
        )
    }

    /**
     * Turns a (state, index) callback into a call on the activity's private
     * videoPlaybackStateChanged. The explicit activity parameter, not the implicit outer instance,
     * is what receives the call.
     */
    private inner class VideoPlaybackStateForwarder(private val activity: ResponseDetailActivity) :
        (VideoPlaybackState, Int) -> Unit {
        override fun invoke(videoPlaybackState: VideoPlaybackState, index: Int) {
            forwardVideoPlaybackStateChanged(videoPlaybackState, index)
        }

        fun forwardVideoPlaybackStateChanged(videoPlaybackState: VideoPlaybackState, index: Int) {
            activity.videoPlaybackStateChanged(videoPlaybackState, index)
        }
    }

    /**
     * Passes the index on unchanged, exactly as the caller supplied it.
     */
    private fun videoPlaybackStateChanged(videoState: VideoPlaybackState, index: Int) {
        presenter.onVideoStateChanged(videoState, index)
    }

    /**
     * Sends a speed the user picked to the presenter. PlaybackSpeedForwarder below goes the other
     * way and pushes a speed into the delegate.
     */
    private inner class PlaybackSpeedSelectedForwarder(private val presenter: ResponseDetailPresenter) :
        (PlaybackSettingsState.PlaybackSpeed) -> Unit {
        override fun invoke(speed: PlaybackSettingsState.PlaybackSpeed) {
            forwardPlaybackSpeedSelected(speed)
        }

        fun forwardPlaybackSpeedSelected(speed: PlaybackSettingsState.PlaybackSpeed) {
            presenter.onPlaybackSpeedSelected(speed)
        }
    }

    /**
     * Routes a ready index through onVideoReady to the presenter; VideoReadyForwarderAlt below has
     * the same body.
     */
    private inner class VideoReadyForwarder(private val activity: ResponseDetailActivity) : (Int) -> Unit {
        override fun invoke(index: Int) {
            forwardVideoReady(index)
        }

        fun forwardVideoReady(index: Int) {
            activity.onVideoReady(index)
        }
    }

    private inner class VideoReadyForwarderAlt(private val activity: ResponseDetailActivity) : (Int) -> Unit {
        override fun invoke(index: Int) {
            forwardVideoReady(index)
        }

        fun forwardVideoReady(index: Int) {
            activity.onVideoReady(index)
        }
    }

    /**
     * Delivers a speed to delegate.playbackSpeedChanged by way of updatePlaybackSpeed, so the
     * delegate must already be assigned.
     */
    private inner class PlaybackSpeedForwarder(private val activity: ResponseDetailActivity) :
        (PlaybackSettingsState.PlaybackSpeed) -> Unit {
        override fun invoke(speed: PlaybackSettingsState.PlaybackSpeed) {
            forwardUpdatePlaybackSpeed(speed)
        }

        fun forwardUpdatePlaybackSpeed(speed: PlaybackSettingsState.PlaybackSpeed) {
            activity.updatePlaybackSpeed(speed)
        }
    }

    /**
     * Passes the index straight to the presenter.
     */
    private fun onVideoReady(index: Int) {
        presenter.onVideoReady(index)
    }

    /**
     * Forwards the whole state object to the delegate, which does the rendering.
     */
    private fun updateViewState(state: ResponseDetailViewState) {
        delegate.updateViewState(state)
    }

    private inner class ViewStateForwarder(private val activity: ResponseDetailActivity)
        : (ResponseDetailViewState) -> Unit {
        override fun invoke(viewState: ResponseDetailViewState) {
            forwardViewState(viewState)
        }
        fun forwardViewState(viewState: ResponseDetailViewState) {
            activity.updateViewState(viewState)
        }
    }

    /**
     * Passes the Throwable to presenter.onUploadError unchanged; UploadErrorForwarderAlt has the
     * same body and is the one given to the adapter.
     */
    private inner class UploadErrorForwarder(private val presenter: ResponseDetailPresenter) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            forwardUploadError(throwable)
        }

        fun forwardUploadError(throwable: Throwable) {
            presenter.onUploadError(throwable)
        }
    }

    private inner class UploadErrorForwarderAlt(private val presenter: ResponseDetailPresenter) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            forwardUploadError(throwable)
        }

        fun forwardUploadError(throwable: Throwable) {
            presenter.onUploadError(throwable)
        }
    }

    /**
     * Sends the response chosen for flagging to presenter.onVideoFlagged.
     */
    private inner class VideoFlaggedForwarder(private val presenter: ResponseDetailPresenter) : (ResponseV5) -> Unit {
        override fun invoke(response: ResponseV5) {
            forwardVideoFlagged(response)
        }

        fun forwardVideoFlagged(response: ResponseV5) {
            presenter.onVideoFlagged(response)
        }
    }

    /**
     * Adapts the renderer's updateCaptions into a (Boolean) -> Unit, so a captions toggle can
     * drive it without knowing the renderer type.
     */
    private inner class ResponseCaptionsUpdater(private val renderer: ResponseCaptionsRenderer) : (Boolean) -> Unit {
        override fun invoke(closedCaptionsEnabled: Boolean) {
            forwardUpdateCaptions(closedCaptionsEnabled)
        }

        fun forwardUpdateCaptions(closedCaptionsEnabled: Boolean) {
            renderer.updateCaptions(closedCaptionsEnabled)
        }
    }

    /**
     * Same adaptation for a PlayerCaptionsRenderer, which is a separate type from
     * ResponseCaptionsRenderer.
     */
    private inner class PlayerCaptionsUpdater(private val renderer: PlayerCaptionsRenderer) : (Boolean) -> Unit {
        override fun invoke(closedCaptionsEnabled: Boolean) {
            forwardUpdateCaptions(closedCaptionsEnabled)
        }

        fun forwardUpdateCaptions(closedCaptionsEnabled: Boolean) {
            renderer.updateCaptions(closedCaptionsEnabled)
        }
    }

    /**
     * Sends progress to delegate.onUploadProgressChange. UploadProgressChangedForwarder instead
     * sends progress plus the upload type to the presenter.
     */
    private inner class UploadProgressForwarder(private val activity: ResponseDetailActivity) : (Float) -> Unit {
        override fun invoke(progress: Float) {
            forwardUploadProgress(progress)
        }

        fun forwardUploadProgress(progress: Float) {
            activity.onUploadProgress(progress)
        }
    }

    private fun onUploadProgress(progress: Float) {
        delegate.onUploadProgressChange(progress)
    }

    /**
     * Forwards both progress and upload type, in that order, to presenter.onUploadProgressChanged.
     */
    private inner class UploadProgressChangedForwarder(private val presenter: ResponseDetailPresenter)
        : (Float, UploadProgressType) -> Unit {
        override fun invoke(progress: Float, uploadType: UploadProgressType) {
            forwardUploadProgressChanged(progress, uploadType)
        }
        fun forwardUploadProgressChanged(progress: Float, uploadType: UploadProgressType) {
            presenter.onUploadProgressChanged(progress, uploadType)
        }
    }

    private inner class UploadProgressChangedForwarderAlt(private val presenter: ResponseDetailPresenter)
        : (Float, UploadProgressType) -> Unit {
        override fun invoke(progress: Float, uploadType: UploadProgressType) {
            forwardUploadProgressChanged(progress, uploadType)
        }
        fun forwardUploadProgressChanged(progress: Float, uploadType: UploadProgressType) {
            presenter.onUploadProgressChanged(progress, uploadType)
        }
    }

    /**
     * A stateless singleton, so one instance can serve any dialog. It dismisses the dialog that
     * was clicked whichever button was pressed, because which is ignored.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(updateDialog: DialogInterface, which: Int) {
            updateDialog.dismiss()
        }
    }

    /**
     * Takes no arguments, so the presenter decides the new captions state itself.
     */
    private inner class CaptionsClickedForwarder(private val presenter: ResponseDetailPresenter) : () -> Unit {
        override fun invoke() {
            forwardCaptionsClicked()
        }

        fun forwardCaptionsClicked() {
            presenter.onCaptionsClicked()
        }
    }

    private inner class CaptionsClickedForwarderAlt(private val presenter: ResponseDetailPresenter) : () -> Unit {
        override fun invoke() {
            forwardCaptionsClicked()
        }

        fun forwardCaptionsClicked() {
            presenter.onCaptionsClicked()
        }
    }

    /**
     * Reports only that the speed setting was tapped; the chosen speed arrives later through
     * PlaybackSpeedSelectedForwarder.
     */
    private inner class PlaybackSpeedSettingForwarder(private val presenter: ResponseDetailPresenter) : () -> Unit {
        override fun invoke() {
            forwardPlaybackSpeedSettingClicked()
        }

        fun forwardPlaybackSpeedSettingClicked() {
            presenter.onPlaybackSpeedSettingClicked()
        }
    }

    /**
     * Passes the comment text first and the response second, matching onEditCommentClicked's
     * parameter order.
     */
    private inner class EditCommentForwarder(private val presenter: ResponseDetailPresenter)
        : (String, ResponseV5) -> Unit {
        override fun invoke(comment: String, response: ResponseV5) {
            forwardEditCommentClicked(comment, response)
        }
        fun forwardEditCommentClicked(comment: String, response: ResponseV5) {
            presenter.onEditCommentClicked(comment, response)
        }
    }

    /**
     * Sends the response whose settings were opened to presenter.onResponsesSettingsClicked.
     */
    private inner class ResponsesSettingsForwarder(private val presenter: ResponseDetailPresenter)
        : (ResponseV5) -> Unit {
        override fun invoke(response: ResponseV5) {
            forwardResponsesSettingsClicked(response)
        }

        fun forwardResponsesSettingsClicked(response: ResponseV5) {
            presenter.onResponsesSettingsClicked(response)
        }
    }

    private inner class ResponsesSettingsForwarderAlt(private val presenter: ResponseDetailPresenter)
        : (ResponseV5) -> Unit {
        override fun invoke(response: ResponseV5) {
            forwardResponsesSettingsClicked(response)
        }

        fun forwardResponsesSettingsClicked(response: ResponseV5) {
            presenter.onResponsesSettingsClicked(response)
        }
    }

    /**
     * Same (comment, response) order as EditCommentForwarder, but calls onCancelClicked.
     */
    private inner class CancelForwarder(private val presenter: ResponseDetailPresenter)
        : (String, ResponseV5) -> Unit {
        override fun invoke(comment: String, response: ResponseV5) {
            forwardCancelClicked(comment, response)
        }
        fun forwardCancelClicked(comment: String, response: ResponseV5) {
            presenter.onCancelClicked(comment, response)
        }
    }

    /**
     * Sends the response the user liked or unliked to presenter.onLikeClicked.
     */
    private inner class LikeClickedForwarder(private val presenter: ResponseDetailPresenter)
        : (ResponseV5) -> Unit {
        override fun invoke(response: ResponseV5) {
            forwardLikeClicked(response)
        }
        fun forwardLikeClicked(response: ResponseV5) {
            presenter.onLikeClicked(response)
        }
    }

    /**
     * Tells the presenter which response started playing.
     */
    private inner class VideoStartedForwarder(private val presenter: ResponseDetailPresenter)
        : (ResponseV5) -> Unit {
        override fun invoke(response: ResponseV5) {
            forwardVideoStarted(response)
        }

        fun forwardVideoStarted(response: ResponseV5) {
            presenter.onVideoStarted(response)
        }
    }

    private inner class VideoStartedForwarderAlt(private val presenter: ResponseDetailPresenter)
        : (ResponseV5) -> Unit {
        override fun invoke(response: ResponseV5) {
            forwardVideoStarted(response)
        }

        fun forwardVideoStarted(response: ResponseV5) {
            presenter.onVideoStarted(response)
        }
    }

    /**
     * Hands the live player, its view, the current captions flag and the response being answered
     * to the presenter in one call.
     */
    private inner class FullscreenReplyForwarder(private val presenter: ResponseDetailPresenter)
        : (Player, PlayerView, Boolean, ResponseV5) -> Unit {
        override fun invoke(player: Player, playerView: PlayerView, closedCaptionsEnabled: Boolean, responseToReplyTo: ResponseV5) {
            forwardFullscreenReply(player, playerView, closedCaptionsEnabled, responseToReplyTo)
        }
        fun forwardFullscreenReply(player: Player, playerView: PlayerView, closedCaptionsEnabled: Boolean, responseToReplyTo: ResponseV5) {
            presenter.onFullscreenReplyClicked(player, playerView, closedCaptionsEnabled, responseToReplyTo)
        }
    }

    /**
     * Passes the player and its view to presenter.onFullScreenResponseClicked.
     */
    private inner class FullScreenResponseForwarder(private val presenter: ResponseDetailPresenter)
        : (Player, PlayerView) -> Unit {
        override fun invoke(player: Player, playerView: PlayerView) {
            forwardFullScreenResponse(player, playerView)
        }
        fun forwardFullScreenResponse(player: Player, playerView: PlayerView) {
            presenter.onFullScreenResponseClicked(player, playerView)
        }
    }

    /**
     * Accepts a null response and passes null through unchanged to the presenter.
     */
    private inner class ImmersiveReaderForwarder(private val presenter: ResponseDetailPresenter) : (ResponseV5?) -> Unit {
        override fun invoke(response: ResponseV5?) {
            forwardImmersiveReaderClicked(response)
        }

        fun forwardImmersiveReaderClicked(response: ResponseV5?) {
            presenter.onImmersiveReaderClicked(response)
        }
    }

    /**
     * Captures everything setupPlayer needs at construction, so invoking it later uses those
     * captured values, including canReply and grid.
     */
    private inner class PlayerSetupAction(
        private val videoView: VideoPlaybackView, private val activity: ResponseDetailActivity, private val player: Player, private val playerView: PlayerView, private val grid: GridV5, private val canReply: Boolean
    ) : () -> Unit {
        override fun invoke() {
            setupPlayer()
        }

        /**
         * Shows the video first, then binds the captions observer, so updates from viewStates land
         * on a view that already has its player.
         */
        fun setupPlayer() {
            val transcriptsEnabled = grid.transcriptsEnabled
            // ExoPlayer reports duration as a Long in milliseconds. toInt keeps the low 32 bits,
            // so for example 90_000 ms passes through as 90000.
            val duration = player.duration.toInt()
            videoView.showVideo(
                player = player,
                playerView = playerView,
                transcriptsEnabled = transcriptsEnabled,
                canReply = canReply,
                duration = duration,
                onFullScreenDismissed = FullScreenDismissedForwarder(activity.presenter),
                onCaptionsClicked = CaptionsClickedForwarder(activity.presenter)
            )

            // Connects the presenter's viewStates() to a ClosedCaptionsEnabledForwarder, passing
            // videoView as well, so caption changes update this view.
            ObserverBinder.bind(activity.presenter.viewStates(), videoView, ClosedCaptionsEnabledForwarder(videoView))
        }

        /**
         * Sets the captions flag on the view it was built with.
         */
        private inner class ClosedCaptionsEnabledForwarder(private val view: VideoPlaybackView)
            : (Boolean) -> Unit {
            override fun invoke(closedCaptionsEnabled: Boolean) {
                forwardClosedCaptionsEnabled(closedCaptionsEnabled)
            }

            fun forwardClosedCaptionsEnabled(closedCaptionsEnabled: Boolean) {
                view.showClosedCaptionsEnabled(closedCaptionsEnabled)
            }
        }

        /**
         * Reports that full screen was closed; wired into showVideo above.
         */
        private inner class FullScreenDismissedForwarder(private val presenter: ResponseDetailPresenter)
            : () -> Unit {
            override fun invoke() {
                forwardFullScreenDismissed()
            }

            fun forwardFullScreenDismissed() {
                presenter.onFullScreenDismissed()
            }
        }
    }

    /**
     * A stateless singleton for parameters that need a () -> Unit that does nothing.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Returns null typed as Void?, for parameters that need a () -> Void? supplier.
     */
    private object NullProvider : (() -> Void?) {
        override fun invoke(): Void? = null
    }

    /**
     * Same empty body as NoOpAction.
     */
    private object NoOpCallback : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * Returns the captured string on every call.
     */
    private inner class PassthroughStringProvider(private val value: String) : ()->String {
        override fun invoke() : String {
            return value
        }
    }

    /**
     * Same as PassthroughStringProvider but typed to return String?; the value it holds is itself
     * non-null.
     */
    private inner  class PassthroughStringSupplier(private val value: String) : ()->String? {
        override fun invoke() : String? {
            return value
        }
    }

    // Restores a non-empty comment kept in the saved instance state.
    private inner class PreviousCommentRestorer(
        private val activity: ResponseDetailActivity, private val savedState: Bundle?
    ) : ()->String? {
        /**
         * A null bundle or a missing key gives null with no update. A stored "" is dropped by
         * takeIf and also gives null. A stored "hi" calls updateComment("hi") and then returns
         * "hi".
         */
        override fun invoke() : String? {
            return savedState?.getString("STATE_PREVIOUS_COMMENT")
                ?.takeIf { it.isNotEmpty() }
                ?.also { activity.updateComment(it) }
        }
    }

    /**
     * Passes nullable text on unchanged. The delegate calls this relay, and the call returns to
     * delegate.onCommentTextChanged through the activity.
     */
    private inner class CommentTextChangedForwarder(private val activity: ResponseDetailActivity)
        : (String?) -> Unit {
        override fun invoke(text: String?) {
            forwardCommentTextChanged(text)
        }
        fun forwardCommentTextChanged(text: String?) {
            activity.onCommentTextChanged(text)
        }
    }

    /**
     * Reports the tap to presenter.onRemoveAttachedCommentClicked and passes no data.
     */
    private inner class RemoveAttachedCommentForwarder(private val presenter: ResponseDetailPresenter) : ()->Unit {
        override fun invoke() {
            forwardRemoveAttachedCommentClicked()
        }

        fun forwardRemoveAttachedCommentClicked() {
            presenter.onRemoveAttachedCommentClicked()
        }
    }

    /**
     * Reports the tap to presenter.onRecordCommentClicked and passes no data.
     */
    private inner class RecordCommentForwarder(private val presenter: ResponseDetailPresenter) : ()->Unit {
        override fun invoke() {
            forwardRecordCommentClicked()
        }

        fun forwardRecordCommentClicked() {
            presenter.onRecordCommentClicked()
        }
    }

    /**
     * Passes the text given by the caller to the presenter.
     */
    private inner class SubmitCommentForwarder(private val presenter: ResponseDetailPresenter) : (String)->Unit {
        override fun invoke(text: String) {
            forwardSubmitCommentClicked(text)
        }

        fun forwardSubmitCommentClicked(text: String) {
            presenter.onSubmitCommentClicked(text)
        }
    }

    private inner class SubmitClickListener(private val activity: ResponseDetailActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            // Reads currentComment when the click happens, not when the listener is built, so the
            // latest text is submitted.
            activity.presenter.onSubmitClicked(activity.currentComment)
        }
    }

    /**
     * Sends the response to delete to presenter.onDeleteResponseClicked.
     */
    private inner class  DeleteResponseForwarder(private val presenter: ResponseDetailPresenter) : (ResponseV5)->Unit {
        override fun invoke(response: ResponseV5) {
            forwardDeleteResponseClicked(response)
        }

        fun forwardDeleteResponseClicked(response: ResponseV5) {
            presenter.onDeleteResponseClicked(response)
        }
    }

    /**
     * Sends the response to edit to presenter.onEditClicked.
     */
    private inner class EditClickedForwarder(private val presenter: ResponseDetailPresenter) : (ResponseV5)->Unit {
            override fun invoke(response: ResponseV5) {
                forwardEditClicked(response)
            }

            fun forwardEditClicked(response: ResponseV5) {
                presenter.onEditClicked(response)
            }
        }

    /**
     * Holds a reference to the dialog for as long as this action lives, and dismisses that same
     * dialog on each call.
     */
    private inner class WelcomeDismissAction(private val dialog: WelcomeDialog) : ()->Unit {
        override fun invoke() {
            dismissWelcome()
        }

        fun dismissWelcome() {
            dialog.dismissDialog()
        }
    }

    /**
     * Same body as WelcomeDismissAction.
     */
    private inner class WelcomeDismissActionAlt(private val dialog: WelcomeDialog) : ()->Unit {
        override fun invoke() {
            dismissWelcome()
        }

        fun dismissWelcome() {
            dialog.dismissDialog()
        }
    }

    /**
     * Sends the tapped response to presenter.onResponseSelected.
     */
    private inner class ResponseSelectedForwarder(private val presenter: ResponseDetailPresenter) : (ResponseV5)->Unit {
        override fun invoke(response: ResponseV5) {
            forwardResponseSelected(response)
        }

        fun forwardResponseSelected(response: ResponseV5) {
            presenter.onResponseSelected(response)
        }
    }

    /**
     * Reads the lateinit delegate, so this must run after onCreate.
     */
    private fun updatePlaybackSpeed(newSpeed: PlaybackSettingsState.PlaybackSpeed) {
        delegate.playbackSpeedChanged(newSpeed)
    }

    /**
     * Reads the lateinit delegate, so this must run after onCreate. Null text is passed on as
     * null.
     */
    private fun onCommentTextChanged(commentText: String?) {
        delegate.onCommentTextChanged(commentText)
    }
}
