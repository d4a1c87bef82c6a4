/*
 * Runs the recording flow: camera capture, frame selection, photo editing, the response or
 * submission form, upload progress and the confirmation screen. Each step lives in a fragment that
 * is swapped between the recorder, form and frame-selection containers. Launch options arrive as
 * intent extras written by the companion contracts and are read lazily. RecorderViewModel's view
 * state picks the screen to show. Capture callbacks send each file either to RecorderViewModel
 * alone or to SubmissionViewModel and RecorderViewModel together, depending on
 * isSubmissionEnabled. The flow ends by setting a result whose extra keys must match what the
 * contracts' parseResult methods read.
 */
package com.zenbelor.core.recorder

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import captureevents.CaptureEventListener
import com.zenbelor.camera.core.capture.CameraFace
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.music.MusicRepository
import com.zenbelor.camera.music.MusicRepositoryProvider
import com.zenbelor.camera.telriren.capture.metadata.CaptureMetadata
import com.zenbelor.camera.telriren.capture.persistence.CapturedPhotoState
import com.zenbelor.camera.telriren.integration.TelriRenFragment
import com.zenbelor.camera.telriren.metadata.TelriRenSessionMetadata
import com.zenbelor.camera.telriren.playback.metadata.PlaybackMetadata
import com.zenbelor.camera.telriren.playback.session.PlaybackSession
import com.zenbelor.camera.telriren.playback.session.PlaybackSessionHolder
import com.zenbelor.camera.telriren.session.TelriRenSession
import com.zenbelor.camera.telriren.session.TelriRenSessionProvider
import com.zenbelor.core.Animations
import com.zenbelor.core.AppBooleans
import com.zenbelor.core.StringResources
import com.zenbelor.core.Styles
import com.zenbelor.core.ViewIds
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.hideKeyboard
import com.zenbelor.core.extension.isTabletDevice
import com.zenbelor.core.extension.lockLandscapeOrientation
import com.zenbelor.core.extension.lockPortraitOrientation
import com.zenbelor.core.extension.observeNonNull
import com.zenbelor.core.extension.requestAccessibilityFocus
import com.zenbelor.core.extension.setKeepScreenOn
import com.zenbelor.core.extension.show
import com.zenbelor.core.group.GroupViewModel
import com.zenbelor.core.recorder.components.submission.selection.SelectionState
import com.zenbelor.core.recorder.components.submission.selection.TopicSelectionViewModel
import com.zenbelor.core.recorder.directory.TelriRenStoreFactory
import com.zenbelor.core.recorder.filemanager.OCStoreDirectories
import com.zenbelor.core.recorder.navigation.RecorderEntryPoint
import com.zenbelor.core.recorder.upload.TelriRenStoreWrapper
import com.zenbelor.core.repository.upload.StoredResponseUpload
import com.zenbelor.core.util.SnackbarHelper
import com.zenbelor.model.DeviceMetadata
import com.zenbelor.model.Student
import com.zenbelor.model.UserData
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupEntity
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.telriren.videocover.selectframe.SelectFrameFragment
import com.microsoft.camera.onecamera_photoedit.integration.PhotoEditFragment
import com.microsoft.camera.onecamera_photoedit.session.PhotoEditSession
import com.microsoft.camera.onecamera_photoedit.session.PhotoEditSessionProvider
import com.microsoft.camera.onecamera_photoedit.session.model.PhotoToEdit
import databinding.RecorderBinding
import frameselection.FrameSelectionListener
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import photoeditevents.PhotoEditListener

/**
 * Hands out the capture, playback and photo-edit sessions and the music repository through the
 * provider overrides. Receives capture, frame-selection and photo-edit events through the listener
 * overrides, and passes most of them on to the view models.
 */
class RecorderActivity :
    SegmentController(),
    TelriRenSessionProvider,
    CaptureEventListener,
    MusicRepositoryProvider,
    FrameSelectionListener,
    PlaybackSessionHolder,
    PhotoEditSessionProvider,
    PhotoEditListener {

    /**
     * All four view models are activity-scoped, so they outlive a configuration change. That is
     * why onCreate sets the entry point and starts the group load only on a fresh launch.
     */
    private val recorderViewModel: RecorderViewModel by viewModels()
    private val submissionViewModel: SubmissionViewModel by viewModels()
    private val topicSelectionViewModel: TopicSelectionViewModel by viewModels()
    private val groupViewModel: GroupViewModel by viewModels()

    @Inject
    lateinit var telriRenStoreFactory: TelriRenStoreFactory

    @Inject
    lateinit var musicRepository: kr.a_2<MusicRepository>

    @Inject
    lateinit var zenbelorAnalytics: ZenbelorAnalytics

    private lateinit var binding: RecorderBinding

    /**
     * Each extra is read the first time it is used, under the key RecorderContract.createIntent
     * writes. A missing extra gives null or the default shown. TopicFocusContract writes only four
     * extras, so the rest keep these defaults, for example recordTime 600 and allowEssentials
     * true.
     */
    private val response by lazy { intent.getSerializableExtra("EXTRA_RESPONSE") as? ResponseV5 }
    private val userData by lazy { intent.getSerializableExtra("EXTRA_USER_DATA") as? UserData }
    private val uploadSessionId by lazy { intent.getStringExtra("EXTRA_UPLOAD_SESSION_ID") }
    private val isAttachment by lazy { intent.getBooleanExtra("EXTRA_IS_ATTACHMENT", false) }
    private val guest by lazy { intent.getBooleanExtra("EXTRA_GUEST", false) }
    private val isTopicFocus by lazy { intent.getBooleanExtra("EXTRA_IS_TOPIC_FOCUS", false) }
    /**
     * Read as seconds: topicLengthMilliseconds converts it from seconds.
     */
    private val recordTime by lazy { intent.getLongExtra("EXTRA_RECORD_TIME", 600L) }
    private val allowEssentials by lazy { intent.getBooleanExtra("EXTRA_ALLOW_ESSENTIALS", true) }
    private val allowExpressions by lazy { intent.getBooleanExtra("EXTRA_ALLOW_EXPRESSIONS", true) }
    private val allowStickyNotes by lazy { intent.getBooleanExtra("EXTRA_ALLOW_NOTES", false) }
    /**
     * Falls back to GLOBAL when the extra is absent or is not a RecorderEntryPoint.
     */
    private val recorderEntryPoint by lazy {
        intent.getParcelableExtra<Parcelable>("RECORDER_ENTRY_POINT") as? RecorderEntryPoint ?: RecorderEntryPoint.GLOBAL
    }
    private val currentStudent by lazy { intent.getSerializableExtra("RECORDER_CURRENT_STUDENT") as? Student }

    /**
     * Every dialog shown is added here, so onStop can dismiss them all at once.
     */
    private val dialogs: MutableList<Dialog> = ArrayList()

    private val uploadProgressBroadcastFilter by lazy { IntentFilter() }

    /**
     * Starts as empty capture and playback metadata. setSessionMetadata replaces it, and
     * onFinalVideoReady passes whatever value is current to the view models.
     */
    private var sessionMetadata = TelriRenSessionMetadata(CaptureMetadata(), PlaybackMetadata())

    /**
     * A topic-aware entry point's topic responseLength wins over the recordTime extra, and both
     * are taken as seconds.
     */
    private val topicLengthSeconds: Long by lazy {
        val topicRecorderEntry = recorderEntryPoint as? RecorderEntryPoint.TOPIC_AWARE
        topicRecorderEntry?.topic?.responseLength ?: recordTime
    }
    /**
     * Worked example: a topic with responseLength 90 gives 90000 ms. No topic and the default
     * recordTime of 600 gives 600000 ms.
     */
    private val topicLengthMilliseconds: Long by lazy {
        TimeUnit.MILLISECONDS.convert(topicLengthSeconds, TimeUnit.SECONDS)
    }

    /**
     * The message restartCapture puts on the camera fragment after the view model restarts.
     */
    private val initialMessageRes = StringResources.captureStateReset

    /**
     * Built from the wrapper on first use. Because both properties are lazy, their declaration
     * order does not matter.
     */
    private val telriRenStore by lazy { telriRenStoreWrapper.createStore(this) }

    /**
     * The topic passed in is whatever recorderViewModel.getTopic returns the first time the store
     * is needed.
     */
    private val telriRenStoreWrapper by lazy {
        TelriRenStoreWrapper(telriRenStoreFactory, recorderViewModel.getTopic(), isAttachment, isTopicFocus)
    }

    /**
     * First access has side effects. It hands the same store to both view models, then creates the
     * session once for this activity instance. The camera, playback and photo-edit sessions all
     * come from this one object.
     */
    private val _telriRenSession by lazy {
        submissionViewModel.setTelriRenStore(telriRenStore)
        recorderViewModel.setStore(telriRenStore)
        recorderViewModel.createTelriRenSession(
            telriRenStore,
            (recorderEntryPoint as? RecorderEntryPoint.TOPIC_AWARE)?.topic,
            currentStudent?.userId.toString(),
            currentStudent?.displayName ?: "",
            topicLengthMilliseconds,
            allowEssentials,
            allowExpressions,
            allowStickyNotes,
        )
    }

    /**
     * Built from the capture session of _telriRenSession, so asking for the photo-edit session
     * first also creates the camera session and sets the store on both view models.
     */
    private val _photoEditSession by lazy {
        recorderViewModel.createPhotoEditSession(
            _telriRenSession.captureSession,
            (recorderEntryPoint as? RecorderEntryPoint.TOPIC_AWARE)?.topic,
            allowExpressions,
            allowStickyNotes,
            allowEssentials
        )
    }

    override fun getTelriRenSession(): TelriRenSession = _telriRenSession

    override fun getPhotoEditSession(): PhotoEditSession = _photoEditSession

    /**
     * The repository is fetched through get() on each call, the same way the onCreate catalog load
     * fetches it.
     */
    override fun getMusicRepository(): MusicRepository = musicRepository.get()

    /**
     * The playback session comes from the same TelriRenSession as capture, so both work on the
     * same session.
     */
    override fun getPlaybackSession(): PlaybackSession {
        return _telriRenSession.playbackSession
    }

    /**
     * Inflates the layout, wires the view models from the extras, and starts observing the view
     * state that drives every screen change.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = RecorderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts unlocked. onResume then locks phones to whatever orientation is current.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        // A null bundle means a fresh launch. After recreation the retained view models already
        // hold the entry point and the group load.
        if (bundle == null) {
            recorderViewModel.setEntryPoint(recorderEntryPoint)
            submissionViewModel.setEntryPoint(recorderEntryPoint)
            // Only group-aware and topic-aware entry points carry a group id. Any other entry
            // point yields null, and no group is loaded.
            when (val point = recorderEntryPoint) {
                is RecorderEntryPoint.GROUP_AWARE -> point.groupId
                is RecorderEntryPoint.TOPIC_AWARE -> point.groupId
                else -> null
            }?.let { groupViewModel.loadGroup(it) }
        }

        // Each call builds a new DeviceMetadata, so the two view models get separate instances
        // with the same values.
        submissionViewModel.setDeviceMetadata(createDeviceMetadata())

        // Runs the catalog setup on the IO dispatcher so it stays off the main thread. It is tied
        // to lifecycleScope, so destroying the activity cancels it.
        lifecycleScope.launch(Dispatchers.IO) {
            musicRepository.get().initializeCatalog()
        }

        // These setters run on every creation, including after rotation, and then start() is
        // called.
        recorderViewModel.setResponse(response)
        recorderViewModel.setUserData(userData)
        recorderViewModel.setDeviceMetadata(createDeviceMetadata())
        recorderViewModel.setAttachment(isAttachment)
        recorderViewModel.setTopicFocus(isTopicFocus)
        recorderViewModel.setGuest(guest)
        recorderViewModel.setStudent(currentStudent)
        recorderViewModel.start()
        // The upload session id is set only when the launch intent carried one.
        uploadSessionId?.let { recorderViewModel.setUploadSessionId(it) }

        // Every screen transition goes through handleViewState, called with each non-null view
        // state value.
        recorderViewModel.viewState.observeNonNull(this, ::handleViewState)

        // Collection runs only while the activity is resumed and restarts on each resume, so the
        // current group value can be handled again. Success hands the group to the recorder view
        // model, and Fail shows a snackbar with a retry.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                groupViewModel.group.collect { group ->
                    when (group) {
                        is Success -> onGroupLoaded(group())
                        is Fail -> showGroupLoadError()
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Pauses both view models whatever the current state. onResume resumes them only in the Record
     * state.
     */
    override fun onPause() {
        super.onPause()
        submissionViewModel.pause()
        recorderViewModel.pause()
    }

    override fun onResume() {
        super.onResume()
        applyScreenOrientation()
        // Resuming and keeping the screen on happen only while capturing. Form, upload and result
        // states stay paused after onPause.
        if (recorderViewModel.viewState.value is RecorderViewState.Record) {
            submissionViewModel.resume()
            recorderViewModel.resume()
            setKeepScreenOn(true)
        }
    }

    /**
     * Dismissing here keeps dialogs from outliving the visible activity. Clearing the list drops
     * references to the dismissed ones.
     */
    override fun onStop() {
        super.onStop()
        dialogs.forEach { it.dismiss() }
        dialogs.clear()
    }

    override fun finish() {
        // Cancels the notification with ten times the view model's id. For example, id 3 cancels
        // notification 30. Nothing is cancelled when the id is null or the service is unavailable.
        recorderViewModel.getNotificationId()?.let { notificationId ->
            (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(
                notificationId.toInt() * 10
            )
        }
        // Replaces the upload session id with a fresh millisecond timestamp string before the
        // activity closes.
        recorderViewModel.setUploadSessionId(System.currentTimeMillis().toString())
        super.finish()
    }

    /**
     * In Record, unlisted recorder states fall back to stopping the camera recording. In
     * Submission with a SubmissionFragment showing, the steps run in this order: close a ready
     * form, step back inside topic selection, finish after a successful share, otherwise defer to
     * the view model.
     */
    override fun onBackPressed() {
        when (val state = recorderViewModel.viewState.value) {
            is RecorderViewState.Record -> handleBackPressed(state = state) { getTelriRenFragment()?.stopRecording() }
            is RecorderViewState.Submission -> {
                supportFragmentManager.commit {
                    getResponseFragment()?.apply {
                        when (this) {
                            is SubmissionFragment -> {
                                when {
                                    submissionViewModel.state.value.isFormReady() -> {
                                        submissionViewModel.setFormReady(false)
                                    }
                                    submissionViewModel.state.value.isTopicSelection() -> {
                                        // Goes back one level inside topic selection only when the
                                        // selection was handled and sits at the Topic level.
                                        // Otherwise it clears the handled flag and hides the form.
                                        if (topicSelectionViewModel.isSelectionHandled() &&
                                            topicSelectionViewModel.selection.value.state == SelectionState.Topic
                                        ) {
                                            topicSelectionViewModel.onBackClicked()
                                        } else {
                                            topicSelectionViewModel.clearSelectionHandled()
                                            submissionViewModel.setShowingForm(false)
                                        }
                                    }
                                    submissionViewModel.state.value.shareState is Success -> {
                                        finish()
                                    }
                                    else -> recorderViewModel.onBackPressed()
                                }
                            }
                            else -> recorderViewModel.onBackPressed()
                        }
                    }
                }
            }
            else -> recorderViewModel.onBackPressed()
        }
    }

    /**
     * Without submission, the file goes only to RecorderViewModel, with this activity as context.
     * With submission, SubmissionViewModel keeps the file and RecorderViewModel is told
     * separately.
     */
    override fun onFileCaptured(file: File) {
        if (!isSubmissionEnabled()) {
            recorderViewModel.onMediaCaptured(this, file)
        } else {
            submissionViewModel.setCapturedFile(file)
            recorderViewModel.onSubmissionMediaCaptured(file)
        }
    }

    /**
     * Routes photos the same way onFileCaptured routes files.
     */
    override fun onPhotoCaptured(photoFile: File) {
        if (!isSubmissionEnabled()) {
            recorderViewModel.onMediaCaptured(this, photoFile)
        } else {
            submissionViewModel.setCapturedFile(photoFile)
            recorderViewModel.onSubmissionMediaCaptured(photoFile)
        }
    }

    /**
     * The submission path sends the video to both view models, and only SubmissionViewModel
     * receives the extra data map. Both paths use the sessionMetadata last set through
     * setSessionMetadata.
     */
    override fun onFinalVideoReady(
        videoFile: File,
        firstFrameFile: File,
        videoSegmentList: List<VideoSegment>,
        map: Map<String, Any>?,
    ) {
        logEvent("final video ready: videoFile - ${videoFile.name} firstFrameFile - ${firstFrameFile.name}")

        if (!isSubmissionEnabled()) {
            recorderViewModel.onFinalVideo(
                context = this,
                videoFile = videoFile,
                sessionMetadata = sessionMetadata,
                firstFile = firstFrameFile,
                videoSegments = videoSegmentList
            )
        } else {
            submissionViewModel.onFinalVideo(
                videoFile = videoFile,
                sessionMetadata = sessionMetadata,
                firstFile = firstFrameFile,
                videoSegments = videoSegmentList,
                extraData = map
            )
            recorderViewModel.onFinalVideoPrepared(
                firstFile = firstFrameFile,
                videoFile = videoFile,
                sessionMetadata = sessionMetadata,
                videoSegments = videoSegmentList
            )
        }
    }

    /**
     * The chosen frame is handled like any captured file and then the frame picker is removed. The
     * picker is removed after routing in both branches.
     */
    override fun onFrameSelected(frame: File) {
        logEvent("frame selected - ${frame.name}")

        if (!isSubmissionEnabled()) {
            recorderViewModel.onMediaCaptured(this, frame)
        } else {
            submissionViewModel.setCapturedFile(frame)
            recorderViewModel.onSubmissionMediaCaptured(frame)
        }
        hideSelectFrame()
    }

    /**
     * The picker is removed before the view model hears of the cancel, so any state change it
     * triggers finds the form container visible again.
     */
    override fun onFrameSelectionCancelled() {
        logEvent("frame selection canceled")
        hideSelectFrame()
        recorderViewModel.onFrameSelectionCancelled()
    }

    /**
     * Acts only in the Record state; an exit request in any other state is logged and ignored. The
     * fallback finishes the activity and then releases keep-screen-on.
     */
    override fun onExitRequested() {
        logEvent("exit requested ${recorderViewModel.viewState.value}")
        if (recorderViewModel.viewState.value is RecorderViewState.Record) {
            val state = recorderViewModel.viewState.value as RecorderViewState.Record
            handleExitRequest(state = state.state) {
                finish()
                setKeepScreenOn(false)
            }
        }
    }

    /**
     * These callbacks from here through onCaptureScreenEntered only log. They change no state.
     */
    override fun onCameraPreviewReady() {
        logEvent("camera preview initialized")
    }

    /**
     * Removes the photo-edit fragment and shows the camera fragment again if it is hidden.
     */
    override fun onPhotoEditDismissed() {
        hideCameraFragments()
    }

    override fun onSegmentClicked() {
        logEvent("segment clicked")
    }

    override fun onCameraFaceChanged(cameraFace: CameraFace) {
        logEvent("camera face: $cameraFace")
    }

    override fun onInkingStateChanged(inking: Boolean) {
        logEvent("Inking state changed")
    }

    override fun onBottomSheetStateChanged(expanded: Boolean) {
        logEvent("bottom sheet state: $expanded")
    }

    override fun onRecordingStarted(outputDirectory: File) {
        logEvent("recording started: outputDirAbsPath - ${outputDirectory.absolutePath}")
    }

    override fun onCaptureScreenEntered() {
        logEvent("capture screen entered")
    }

    override fun onPhotoConfirmed(photoFile: File, photoState: CapturedPhotoState?) {
        recorderViewModel.onPhotoConfirmed(photoFile, photoState)
    }

    /**
     * Stored for the next onFinalVideoReady, which passes it to the view models.
     */
    override fun setSessionMetadata(telriRenSessionMetadata: TelriRenSessionMetadata) {
        sessionMetadata = telriRenSessionMetadata
    }

    override fun onPlaybackScreenEntered() {
        logEvent("playback screen entered")
    }

    override fun onExitCapture() {
        recorderViewModel.onExitCapture()
    }

    /**
     * Every state change first removes any photo-edit fragment and re-shows a hidden camera
     * fragment. Then it picks the screen. In Record, Selection opens the frame picker, Topic opens
     * photo editing with the captured file and photo state, and any other state shows the
     * recorder, with the state's flag meaning a backward transition.
     */
    private fun handleViewState(viewState: RecorderViewState) {
        hideCameraFragments()
        when (viewState) {
            is RecorderViewState.Record -> {
                when (val state = viewState.state) {
                    is RecorderState.Selection -> showFrameSelection()
                    is RecorderState.Topic -> showPhotoEdit(file = state.file, session = state.session)
                    else -> showRecorder(state = state, isBackward = viewState.flag)
                }
            }
            is RecorderViewState.Submission -> {
                showSubmissionForm(
                    selfieFile = viewState.selfieFile,
                    videoFile = viewState.videoFile,
                    console = viewState.console,
                    attemptId = viewState.attemptId,
                    prompt = viewState.prompt,
                    prepUrl = viewState.prepUrl,
                    imported = viewState.imported,
                    isMuxed = viewState.isMuxed,
                    isAnonymousLockEnabled = viewState.isAnonymousLockEnabled,
                    isVideoEditingEnabled = viewState.isVideoEditingEnabled,
                    showAskTopicCheckbox = viewState.showAskTopicCheckbox,
                    showAudienceVisibilityCheckbox = viewState.showAudienceVisibilityCheckbox,
                )
            }
            is RecorderViewState.Upload -> showResponseUpload(file = viewState.videoFile, selfie = viewState.selfieFile, prompt = viewState.prompt)
            is RecorderViewState.Confirm -> showUploadConfirmation(selfie = viewState.selfieFile, video = viewState.videoFile)
            is RecorderViewState.Complete -> finishWithResponse(
                publicResponse = viewState.publicResponse,
                pin = viewState.pin,
                selfie = viewState.selfieFile,
                video = viewState.videoFile,
                prompt = viewState.prompt
            )
            is RecorderViewState.Restart -> {
                showDiscardDialog()
            }
            is RecorderViewState.Finish -> {
                finishWithUpload(upload = viewState.upload, wasFailure = viewState.wasFailure, responseActive = viewState.responseActive, selfieUrl = viewState.selfieUrl)
            }
            is RecorderViewState.Result -> {
                finishWithVideoResult(selfieFile = viewState.selfieFile, videoFile = viewState.videoFile, imported = viewState.imported)
            }
        }
    }

    /**
     * Tablets keep the free user orientation set in onCreate. On a phone resumed in portrait,
     * portrait is locked; any other orientation locks landscape.
     */
    private fun applyScreenOrientation() {
        if (isTabletDevice()) {
            return
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            lockPortraitOrientation()
        } else {
            lockLandscapeOrientation()
        }
    }

    /**
     * getTelriRenFragment()?.isVisible == false holds only when the fragment exists and is
     * hidden, so a missing fragment is skipped. The custom animations apply to both the remove and
     * the show in this transaction.
     */
    private fun hideCameraFragments() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(Animations.cameraShrinkIn, Animations.cameraShrinkOut)
        getPhotoEditFragment()?.also { transaction.remove(it) }
        if (getTelriRenFragment()?.isVisible == false) {
            getTelriRenFragment()?.also { transaction.show(it) }
        }
        transaction.commit()
    }

    /**
     * Looks up the picker by the tag showFrameSelection uses, removes it, then slides the form
     * container back in, forward, over the frame container.
     */
    private fun hideSelectFrame() {
        supportFragmentManager.findFragmentByTag("selectframetag")?.also { frag ->
            supportFragmentManager.commit {
                remove(frag)
            }
        }

        binding.formFragmentContainer.show()
        binding.selectFrameFragmentContainer.hide()

        animateContainerSwap(
            binding.formFragmentContainer,
            binding.selectFrameFragmentContainer,
        )
    }

    /**
     * Restarts the view model first, then resets the camera fragment's message to
     * initialMessageRes if the fragment exists.
     */
    private fun restartCapture() {
        recorderViewModel.restart()
        getTelriRenFragment()?.apply {
            setCaptureState(initialMessageRes)
        }
    }

    /**
     * Maps each recorder state to its back action. Topic lets the photo-edit fragment consume the
     * press first. When that fragment is missing or returns false, photo editing is dismissed.
     * States not listed run onDone.
     */
    private fun handleBackPressed(state: RecorderViewState.Record, onDone: () -> Unit) {
        when (state.state) {
            RecorderState.Ready -> recorderViewModel.handleReadyBack()
            is RecorderState.Recording -> recorderViewModel.handleRecordingBack()
            RecorderState.Selection -> onFrameSelectionCancelled()
            is RecorderState.Topic -> if (getPhotoEditFragment()?.handleBackPress() != true) onPhotoEditDismissed()
            RecorderState.Idle -> recorderViewModel.handleIdleBack()
            RecorderState.Restart -> restartCapture()
            else -> onDone()
        }
    }

    /**
     * Unlike back, Selection and Restart are not special-cased here, so they run onExit. Topic
     * leaves capture through the view model instead of finishing.
     */
    private fun handleExitRequest(state: RecorderState?, onExit: () -> Unit) {
        when (state) {
            RecorderState.Ready -> recorderViewModel.handleReadyBack()
            is RecorderState.Recording -> recorderViewModel.handleRecordingBack()
            RecorderState.Idle -> recorderViewModel.handleIdleBack()
            is RecorderState.Topic -> onExitCapture()
            else -> onExit()
        }
    }

    /**
     * The dialog is added to dialogs so onStop can dismiss it. Each button dismisses the dialog
     * before telling the view model which choice was made.
     */
    private fun showDiscardDialog() {
        dialogs += AlertDialog.Builder(this, Styles.recorderDialog)
            .setTitle(StringResources.discardTitle)
            .setMessage(StringResources.discardMessage)
            .setPositiveButton(StringResources.discardConfirm) { dialog, _ ->
                dialog.dismiss()
                recorderViewModel.onDiscardConfirmed()
            }
            .setNegativeButton(StringResources.discardCancel) { dialog, _ ->
                dialog.dismiss()
                recorderViewModel.onDiscardCancelled()
            }
            .show()
    }

    /**
     * The retry reloads the current group rather than the id taken from the entry point.
     */
    private fun showGroupLoadError() {
        SnackbarHelper.showErrorWithRetry(binding.root) {
            groupViewModel.loadCurrentGroup()
        }
    }

    /**
     * Builds the confirmation fragment and swaps it into the form container. The avatar, prompt
     * and video views are looked up in the outgoing fragment before the replace, because they are
     * gone afterwards. commitNow runs the replace at once, with whichever views were found as
     * shared elements.
     */
    private fun showResponseConfirmation(
        wasUploaded: Boolean,
        publicResponse: Boolean,
        pin: Boolean,
        selfie: File?,
        video: File?,
        prompt: String?
    ) {
        hideKeyboard()
        binding.formFragmentContainer.show()

        animateContainerSwap(
            binding.formFragmentContainer,
            binding.recorderFragmentContainer,
        )

        val avatarView = getResponseFragment()?.view?.findViewById<View>(ViewIds.avatar)
        val promptView = getResponseFragment()?.view?.findViewById<View>(ViewIds.prompt)
        val videoBounceView = getResponseFragment()?.view?.findViewById<View>(ViewIds.videoBounce)

        // The uploaded variant passes only selfie and video, so publicResponse, pin and prompt
        // matter only when wasUploaded is false.
        val fragment = if (wasUploaded) {
            ResponseUploadConfirmationFragment.newInstance(
                wasUploaded = true,
                selfie = selfie,
                video = video,
            )
        } else {
            ResponseUploadConfirmationFragment.newInstance(
                false,
                publicResponse,
                pin,
                selfie,
                video,
                prompt,
            )
        }

        fragment.sharedElementEnterTransition = RecorderPipelineSetup()
        fragment.enterTransition = u2.b_2()

        supportFragmentManager.commitNow {
            avatarView?.also {
                addSharedElement(it, getString(StringResources.avatarTransition))
            }

            promptView?.also {
                addSharedElement(it, getString(StringResources.promptTransition))
            }

            videoBounceView?.also {
                addSharedElement(it, getString(StringResources.videoTransition))
            }

            replace(ViewIds.formContainer, fragment)
        }
    }

    /**
     * Only selfie and video count here, because the uploaded branch of showResponseConfirmation
     * ignores the other flags and the prompt.
     */
    private fun showUploadConfirmation(selfie: File?, video: File?) {
        showResponseConfirmation(true, false, true, selfie, video, null)
    }

    /**
     * Shows the post-capture form. An existing ResponseInfoFragment is reused and only given the
     * new files. Otherwise a SubmissionFragment or a ResponseInfoFragment is created, depending on
     * isSubmissionEnabled.
     */
    private fun showSubmissionForm(
        selfieFile: File?,
        videoFile: File?,
        console: String?,
        attemptId: String?,
        prompt: String?,
        prepUrl: String?,
        imported: Boolean,
        isMuxed: Boolean,
        isAnonymousLockEnabled: Boolean,
        isVideoEditingEnabled: Boolean,
        showAskTopicCheckbox: Boolean,
        showAudienceVisibilityCheckbox: Boolean,
    ) {

        // ADJUST_RESIZE shrinks the window when the keyboard opens, so form fields stay reachable.
        // showRecorder switches back to ADJUST_PAN.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // If no topic has been picked on the form yet, the recorder's topic, when there is one, is
        // preselected.
        if (submissionViewModel.state.value.topic == null) {
            val focusedTopic = recorderViewModel.getTopic()
            focusedTopic?.also { submissionViewModel.selectTopic(it) }
        }

        // A file already chosen for the form, such as a selected frame, takes precedence over the
        // view state's selfie file.
        val selectableSelfieFile = submissionViewModel.state.value.capturedFile ?: selfieFile
        val responseFragment = getResponseFragment()

        if (responseFragment is ResponseInfoFragment) {
            responseFragment.setCapturedFiles(selectableSelfieFile, videoFile)
            binding.formFragmentContainer.show()
            // After a 500 ms delay, accessibility focus moves to the retry button, giving the swap
            // animation time to run.
            Handler(Looper.getMainLooper()).postDelayed({ announceFormReady() }, 500L)

            // With the audience-visibility checkbox, the recorder zooms out and fades over the
            // form. Without it, the recorder is brought to the form's elevation and the containers
            // slide with the animation forced.
            if (showAudienceVisibilityCheckbox) {
                animateFormIn()
            } else {
                binding.recorderFragmentContainer.z = binding.formFragmentContainer.z
                animateContainerSwap(
                    binding.formFragmentContainer,
                    binding.recorderFragmentContainer,
                    animate = true
                )
            }
            return
        }

        // Only the submission path records the submission_form_begin analytics event, and it
        // passes the saved form state so earlier input carries over.
        val fragment = if (isSubmissionEnabled()) {
            zenbelorAnalytics.trackEvent("submission_form_begin")
            SubmissionFragment.newInstance(
                selectableSelfieFile,
                videoFile,
                console,
                attemptId,
                prompt,
                prepUrl,
                recorderViewModel.getTopic(),
                response,
                imported,
                isMuxed,
                isAnonymousLockEnabled,
                isVideoEditingEnabled,
                true,
                showAskTopicCheckbox,
                isTopicFocus,
                submissionViewModel.state.value.formState,
                userData
            )
        } else {
            // Video editing is offered only when the topic exists and its videoEdits is true. A
            // null topic gives false.
            val topic = recorderViewModel.getTopic()
            ResponseInfoFragment.newInstance(
                selectableSelfieFile,
                videoFile,
                console,
                attemptId,
                prompt,
                prepUrl,
                imported,
                isMuxed,
                isAnonymousLockEnabled,
                isVideoEditingEnabled,
                topic?.videoEdits == true,
                showAskTopicCheckbox,
            )
        }

        // runOnCommit slides the form in only once the new fragment is committed.
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.formContainer, fragment)
            .runOnCommit { showFormAfterAnimation() }
            .commit()
    }

    /**
     * Adds the photo editor only if none is present. It hides the camera fragment and the form
     * container while editing, and tags the editor so getPhotoEditFragment can find it.
     */
    private fun showPhotoEdit(file: File, session: CapturedPhotoState?) {
        val transaction = supportFragmentManager.beginTransaction()
        if (getPhotoEditFragment() == null) {
            val photo = PhotoToEdit.FileImage(file.absolutePath)
            val fragment = PhotoEditFragment.newInstance(photo, session)

            transaction.setCustomAnimations(Animations.photoEditOpen, Animations.photoEditClose)
            getTelriRenFragment()?.also { transaction.hide(it) }
            binding.formFragmentContainer.hide()
            transaction.add(ViewIds.cameraContainer, fragment, "onecameraphotoeditfragment")
            transaction.commit()
        }
    }

    private fun showRecorder(state: RecorderState?, isBackward: Boolean) {
        // Leaving the form clears its ready flag, so a later back press is not treated as closing
        // a ready form.
        submissionViewModel.setFormReady(false)
        // ADJUST_PAN pans the window instead of resizing it while the camera is shown.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        zt.a_2.a("showRecorder $state")
        // Each capture state sets the matching message on the camera fragment, and Restart resets
        // the camera session instead. Selection, Topic, null and any other state leave the
        // fragment as it is.
        if (state == RecorderState.Idle) {
            getTelriRenFragment()?.setCaptureState(StringResources.captureStateIdle)
        } else if (state == RecorderState.Ready) {
            getTelriRenFragment()?.setCaptureState(StringResources.captureStateReady)
        } else if (state is RecorderState.Recording) {
            getTelriRenFragment()?.setCaptureState(StringResources.captureStateRecording)
        } else if (state == RecorderState.Restart) {
            getTelriRenFragment()?.resetSession()
        } else if (state == RecorderState.Selection || state is RecorderState.Topic) {
            // these states keep the current capture state
        }

        // A backward move zooms the recorder in. Otherwise the recorder slides in from the left,
        // and the slide is forced only when the state is not null.
        if (isBackward) {
            animateRecorderIn()
        } else {
            animateContainerSwap(binding.recorderFragmentContainer, binding.formFragmentContainer, false, state != null)
        }

        // When a fragment tagged onecamerafragment is found, the method stops here. Creating the
        // camera fragment and resuming the view model below run only when none is found.
        if (getTelriRenFragment() != null) {
            return
        }

        val fragment = TelriRenFragment.newInstance()

        supportFragmentManager.beginTransaction().replace(ViewIds.cameraContainer, fragment).commit()

        // Only the view model that owns the current flow is resumed: SubmissionViewModel when
        // submission is enabled, RecorderViewModel otherwise.
        if (isSubmissionEnabled()) {
            submissionViewModel.resume()
        } else {
            recorderViewModel.resume()
        }
    }

    /**
     * Clears the form's ready flag, puts the frame picker with the recorded segments in its
     * container, and slides it in from the left with the animation forced. The tag matches the
     * lookup in hideSelectFrame.
     */
    private fun showFrameSelection() {
        val videoSegments = recorderViewModel.getVideoSegments()
        submissionViewModel.setFormReady(false)
        supportFragmentManager.commit {
            replace(ViewIds.selectFrameContainer, SelectFrameFragment.newInstance(videoSegments), "selectframetag")
        }

        binding.formFragmentContainer.hide()
        binding.selectFrameFragmentContainer.show()

        animateContainerSwap(
            binding.selectFrameFragmentContainer,
            binding.formFragmentContainer,
            false,
            true
        )
    }

    /**
     * Sets RESULT_OK but does not finish. The activity stays open on the confirmation screen, and
     * the result is delivered when it finishes later.
     */
    private fun finishWithResponse(
        publicResponse: Boolean,
        pin: Boolean,
        selfie: File?,
        video: File?,
        prompt: String?
    ) {
        // A lazy delegated property cannot be smart-cast, so it is copied into a local before the
        // null check.
        val response = response
        if (response != null) {
            val responseIntent = Intent()
            responseIntent.putExtra("RESULT_EXTRA_RECORDED_RESPONSE", response)
            setResult(Activity.RESULT_OK, responseIntent)
        } else {
            setResult(Activity.RESULT_OK)
        }

        showResponseConfirmation(false, publicResponse, pin, selfie, video, prompt)
    }

    /**
     * The form container is shown and animated even when an upload fragment is already there. Only
     * the fragment swap is skipped in that case.
     */
    private fun showResponseUpload(file: File?, selfie: File?, prompt: String?) {
        hideKeyboard()
        binding.formFragmentContainer.show()

        animateContainerSwap(
            binding.formFragmentContainer,
            binding.recorderFragmentContainer,
        )

        if (getResponseFragment() is ResponseUploadFragment) {
            return
        }

        // The new fragment is built first, while getResponseFragment still returns the old one,
        // whose views are used for the shared-element transition.
        val responseFragment = ResponseUploadFragment.newInstance(prompt, file, selfie)
        val avatarView = getResponseFragment()?.view?.findViewById<View>(ViewIds.avatar)
        val promptView = getResponseFragment()?.view?.findViewById<View>(ViewIds.prompt)
        val videoBounceView = getResponseFragment()?.view?.findViewById<View>(ViewIds.videoBounce)

        responseFragment.sharedElementEnterTransition = RecorderPipelineSetupB()
        responseFragment.enterTransition = u2.b_2()

        supportFragmentManager.commitNow {
            avatarView?.also {
                addSharedElement(it, getString(StringResources.avatarTransition))
            }

            promptView?.also {
                addSharedElement(it, getString(StringResources.promptTransition))
            }

            videoBounceView?.also {
                addSharedElement(it, getString(StringResources.videoTransition))
            }

            replace(ViewIds.formContainer, responseFragment)
        }
    }

    /**
     * An upload failure only shows a toast. The result is still RESULT_OK with the same extras,
     * and the activity finishes. RecorderContract.parseResult reads these keys.
     */
    private fun finishWithUpload(upload: StoredResponseUpload?, wasFailure: Boolean, responseActive: Boolean, selfieUrl: String?) {
        if (wasFailure) {
            Toast.makeText(this, StringResources.uploadFailed, Toast.LENGTH_LONG).show()
        }

        val responseIntent = Intent().apply {
            putExtra("RESULT_EXTRA_RECORDED_RESPONSE", upload)
            putExtra("RESULT_EXTRA_RESPONSE_ACTIVE", responseActive)
            putExtra("RESULT_EXTRA_SELFIE_URL", selfieUrl)
            putExtra("RESULT_RECORDER_DIRECTORIES", recorderViewModel.getRecorderDirectories())
        }

        setResult(
            Activity.RESULT_OK,
            responseIntent
        )

        finish()
    }

    /**
     * Returns the selfie and video files, the imported flag and the store directories under the
     * keys TopicFocusContract.parseResult reads, then finishes.
     */
    private fun finishWithVideoResult(selfieFile: File?, videoFile: File?, imported: Boolean) {
        val responseIntent = Intent().apply {
            putExtra("RESULT_SELFIE_FILE", selfieFile)
            putExtra("RESULT_VIDEO_FILE", videoFile)
            putExtra("RESULT_VIDEO_IMPORTED", imported)
            putExtra("RESULT_RECORDER_DIRECTORIES", recorderViewModel.getRecorderDirectories())
        }

        setResult(Activity.RESULT_OK, responseIntent)

        finish()
    }

    /**
     * By default the swap slides forward and animates only if the entering view is offset. Posting
     * to the entering view delays the slide to a later main-thread pass, when its width has been
     * measured.
     */
    private fun animateContainerSwap(enterView: View, exitView: View, forward: Boolean = true, animate: Boolean = false) {
        windowManager.defaultDisplay.getSize(Point())
        enterView.post { slideViews(enterView, forward, exitView, animate, animationDuration = 150L) }
    }

    // Slides the entering view in and the exiting view out; without an offset or a forced animation the exiting view just jumps off screen.
    private fun slideViews(enterView: View, forward: Boolean, exitView: View, animate: Boolean, animationDuration: Long) {
        // The entering view's width is the slide distance. With width 1080 and forward true, the
        // entering view starts at 1080 and the exiting view ends at -1080. Backward mirrors both.
        val screenWidth = enterView.width

        val enterStartTranslation = if (forward) screenWidth else -screenWidth
        // Clears any alpha and scale left by animateRecorderIn or animateFormIn, so the slide
        // starts from full size and opacity.
        enterView.alpha = 1f
        exitView.alpha = 1f
        exitView.scaleX = 1f
        exitView.scaleY = 1f
        enterView.scaleX = 1f
        enterView.scaleY = 1f
        val exitEndTranslation = if (forward) -screenWidth else screenWidth

        // An entering view already at translation 0 is left in place, and only the exiting view
        // moves off.
        if (enterView.translationX != 0f || animate) {
            enterView.translationX = enterStartTranslation.toFloat()
            exitView.translationX = 0f
            val interp = AccelerateInterpolator(0.7f)

            enterView.animate()
                .setDuration(animationDuration)
                .translationX(0f)
                .setInterpolator(interp)
                .start()
            exitView.animate()
                .setDuration(animationDuration)
                .translationX(exitEndTranslation.toFloat())
                .setInterpolator(interp)
                .start()
            return
        }

        exitView.translationX = exitEndTranslation.toFloat()
    }

    /**
     * The recorder fades in and grows from 30% to full size in 150 ms. Ending at z 1 lifts it
     * above the form container. Both containers' horizontal offsets are cleared first, so no slide
     * is left over.
     */
    private fun animateRecorderIn() {
        binding.recorderFragmentContainer.post {
            binding.recorderFragmentContainer.translationX = 0f
            binding.formFragmentContainer.translationX = 0f
            binding.recorderFragmentContainer.alpha = 0f
            binding.recorderFragmentContainer.scaleX = 0.3f
            binding.recorderFragmentContainer.scaleY = 0.3f

            binding.recorderFragmentContainer
                .animate().setDuration(150L).alpha(1f).scaleX(1f).scaleY(1f).z(1f).setInterpolator(DecelerateInterpolator()).start()
        }
    }

    /**
     * The reverse of animateRecorderIn: the recorder grows to 130% while fading out, and dropping
     * to z 0 uncovers the form beneath it.
     */
    private fun animateFormIn() {
        binding.recorderFragmentContainer.post {
            binding.recorderFragmentContainer.translationX = 0f
            binding.formFragmentContainer.translationX = 0f
            binding.recorderFragmentContainer.alpha = 1f
            binding.recorderFragmentContainer.scaleX = 1f
            binding.recorderFragmentContainer.scaleY = 1f

            binding.recorderFragmentContainer
                .animate().setDuration(150L).alpha(0f).scaleX(1.3f).scaleY(1.3f).z(0f).setInterpolator(AccelerateInterpolator()).start()
        }
    }

    /**
     * Runs from the form transaction's runOnCommit: it makes the form visible and slides it
     * forward over the recorder.
     */
    private fun showFormAfterAnimation() {
        binding.formFragmentContainer.show()
        animateContainerSwap(binding.formFragmentContainer, binding.recorderFragmentContainer)
        Handler(Looper.getMainLooper()).postDelayed({}, 500L)
    }

    /**
     * Moves accessibility focus to the retry button, if the form has one, so screen readers start
     * on it.
     */
    private fun announceFormReady() {
        val retryButton = binding.formFragmentContainer.findViewById<ImageButton?>(ViewIds.retryButton)
        retryButton?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        retryButton?.requestAccessibilityFocus()
    }

    private fun onGroupLoaded(group: GroupEntity) {
        recorderViewModel.setGroup(group)
    }

    /**
     * Decides whether each capture result goes to the submission flow or the plain recorder flow.
     */
    private fun isSubmissionEnabled(): Boolean = recorderViewModel.isSubmissionEnabled()

    /**
     * The fragment is found by tag only. Callers treat null as no camera fragment.
     */
    private fun getTelriRenFragment(): TelriRenFragment? {
        return supportFragmentManager.findFragmentByTag("onecamerafragment") as? TelriRenFragment
    }

    private fun getPhotoEditFragment(): PhotoEditFragment? {
        return supportFragmentManager.findFragmentByTag("onecameraphotoeditfragment") as? PhotoEditFragment
    }

    /**
     * Whatever fragment currently fills the form container: info, submission, upload or
     * confirmation.
     */
    private fun getResponseFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(ViewIds.formContainer)
    }

    /**
     * Any exception while building the metadata, for example from the resource lookup, yields a
     * default DeviceMetadata instead.
     */
    private fun createDeviceMetadata(): DeviceMetadata {
        return try {
            DeviceMetadata(
                Build.VERSION.RELEASE,
                "13.4.20",
                resources.getBoolean(AppBooleans.isTablet),
                Build.MANUFACTURER,
                Build.MODEL
            )
        } catch (ex: Exception) {
            DeviceMetadata()
        }
    }

    private fun logEvent(message: String) {
        zt.a_2.a(message)
    }

    /**
     * The launch contracts and result types. The extra keys they read and write must match the
     * ones the activity uses.
     */
    companion object {

        /**
         * Parcelable so it can travel as an intent extra. RecorderContract.parseResult uses None
         * when the extra is absent or of another type.
         */
        sealed class OnRecorderResultNavigation : Parcelable {

            @Parcelize
            object NavigateToProfile : OnRecorderResultNavigation()

            @Parcelize
            class NavigateToTopic(
                val gridId: Long,
                val topicId: Long,
                val responseId: Long
            ) : OnRecorderResultNavigation()

            @Parcelize
            object None : OnRecorderResultNavigation()
        }

        /**
         * Launches the full recorder and converts its result. Any result code other than RESULT_OK
         * becomes null.
         */
        class RecorderContract :
            ActivityResultContract<RecorderInput, RecorderResult?>() {

            /**
             * Writes every RecorderInput field under the key the activity's lazy properties read.
             */
            override fun createIntent(context: Context, input: RecorderInput): Intent {
                return Intent(context, RecorderActivity::class.java).apply {
                    putExtra("EXTRA_RESPONSE", input.response)
                    putExtra("EXTRA_USER_DATA", input.userData)
                    putExtra("EXTRA_UPLOAD_SESSION_ID", input.uploadSessionId)
                    putExtra("EXTRA_IS_ATTACHMENT", input.isAttachment)
                    putExtra("EXTRA_IS_TOPIC_FOCUS", input.isTopicFocus)
                    putExtra("EXTRA_GUEST", input.guest)
                    putExtra("EXTRA_RECORD_TIME", input.recordTime)
                    putExtra("EXTRA_ALLOW_ESSENTIALS", input.allowEssentials)
                    putExtra("EXTRA_ALLOW_EXPRESSIONS", input.allowExpressions)
                    putExtra("EXTRA_ALLOW_NOTES", input.allowStickyNotes)
                    putExtra("RECORDER_ENTRY_POINT", input.recorderEntryPoint)
                    putExtra("RECORDER_CURRENT_STUDENT", input.student)
                }
            }

            /**
             * If the code is OK but the intent is null, the result still exists: isActive is
             * false, navigation is None, videoImported is null, and the other fields are null.
             */
            override fun parseResult(resultCode: Int, intent: Intent?): RecorderResult? {
                return if (resultCode == Activity.RESULT_OK) {
                    RecorderResult(
                        storedResponseUpload = intent?.getSerializableExtra("RESULT_EXTRA_RECORDED_RESPONSE") as? StoredResponseUpload,
                        isActive = intent?.getBooleanExtra("RESULT_EXTRA_RESPONSE_ACTIVE", false) ?: false,
                        selfieUrl = intent?.getStringExtra("RESULT_EXTRA_SELFIE_URL"),
                        videoImported = intent?.getBooleanExtra("RESULT_VIDEO_IMPORTED", false),
                        onRecorderResultNavigation = (intent?.getParcelableExtra<Parcelable>("RECORDER_RESULT_NAVIGATION") as? OnRecorderResultNavigation)
                            ?: OnRecorderResultNavigation.None,
                        recorderDirectories = intent?.getSerializableExtra("RESULT_RECORDER_DIRECTORIES") as? OCStoreDirectories
                    )
                } else {
                    null
                }
            }
        }

        /**
         * Open so callers can subclass it. The defaults match the activity's own extra defaults
         * (600 seconds, essentials and expressions on, sticky notes off), and only the entry point
         * is required.
         */
        open class RecorderInput(
            val response: ResponseV5? = null,
            val student: Student? = null,
            val userData: UserData? = null,
            val uploadSessionId: String? = null,
            val isAttachment: Boolean = false,
            val isTopicFocus: Boolean = false,
            val guest: Boolean = false,
            val recordTime: Long = 600L,
            val allowEssentials: Boolean = true,
            val allowExpressions: Boolean = true,
            val allowStickyNotes: Boolean = false,
            val recorderEntryPoint: RecorderEntryPoint
        )

        /**
         * Built by RecorderContract.parseResult. videoImported is nullable because it is null when
         * no intent came back.
         */
        data class RecorderResult(
            val storedResponseUpload: StoredResponseUpload?,
            val isActive: Boolean,
            val selfieUrl: String?,
            val videoImported: Boolean?,
            val onRecorderResultNavigation: OnRecorderResultNavigation,
            val recorderDirectories: OCStoreDirectories?,
        )

        /**
         * Sticky notes default to on here, unlike RecorderInput, and the entry point defaults to
         * topic-creation media.
         */
        class TopicFocusInput(
            val recorderEntryPoint: RecorderEntryPoint = RecorderEntryPoint.TOPIC_CREATION_MEDIA,
            val student: Student? = null,
            val allowStickyNotes: Boolean = true,
        )

        /**
         * Always launches in topic-focus mode. Only the entry point, student and sticky-notes flag
         * are passed, so other options keep the activity's defaults.
         */
        class TopicFocusContract : ActivityResultContract<TopicFocusInput, TopicFocusRecorderResult?>() {

            override fun createIntent(context: Context, input: TopicFocusInput): Intent {
                return Intent(context, RecorderActivity::class.java).apply {
                    putExtra("EXTRA_IS_TOPIC_FOCUS", true)
                    putExtra("RECORDER_ENTRY_POINT", input.recorderEntryPoint)
                    putExtra("RECORDER_CURRENT_STUDENT", input.student)
                    putExtra("EXTRA_ALLOW_NOTES", input.allowStickyNotes)
                }
            }

            /**
             * Returns null unless the code is RESULT_OK and an intent came back. The files and
             * imported flag are read from the keys finishWithVideoResult writes.
             */
            override fun parseResult(resultCode: Int, intent: Intent?): TopicFocusRecorderResult? {
                return if (resultCode == Activity.RESULT_OK && intent != null) {
                    TopicFocusRecorderResult(
                        selfieFile = intent.getSerializableExtra("RESULT_SELFIE_FILE") as File,
                        videoFile = intent.getSerializableExtra("RESULT_VIDEO_FILE") as File,
                        videoImported = intent.getBooleanExtra("RESULT_VIDEO_IMPORTED", false),
                        recorderDirectories = intent.getSerializableExtra("RESULT_RECORDER_DIRECTORIES") as? OCStoreDirectories
                    )
                } else {
                    null
                }
            }
        }

        /**
         * Built by TopicFocusContract.parseResult from the extras finishWithVideoResult sets.
         */
        data class TopicFocusRecorderResult(
            val selfieFile: File?,
            val videoFile: File?,
            val videoImported: Boolean,
            val recorderDirectories: OCStoreDirectories?,
        )
    }
}
