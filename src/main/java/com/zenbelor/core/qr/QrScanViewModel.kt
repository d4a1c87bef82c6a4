/*
 * Drives an AR QR scanner: frames passed to scanFrame may start a background barcode detection
 * whose QR codes are classified, perspective-warped into square bitmaps and published through
 * scanResults, and fully tracked AR images are handed back to the caller. When an augmented image
 * is tracked, its index selects a stored token, the matching private share or shorts link is
 * fetched, and the result moves viewState from Viewfinder through ArLoading to a Playback state.
 * One statusTimerDisposable serves both the four-second error reset and the one-second AR
 * detection poll, so starting the reset cancels a running poll and a fresh poll replaces a pending
 * reset. Caption preference and availability live in captionState, updated alongside the playback
 * states.
 */
package com.zenbelor.core.qr

import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.media.Image
import android.os.Handler
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.api.ApiClient
import com.zenbelor.api.ShortsRESTClient
import com.zenbelor.core.qr.QrDetectionStatus.AUGMENTED_IMAGE_DETECTED
import com.zenbelor.core.qr.QrDetectionStatus.NO_QR_FOUND
import com.zenbelor.core.qr.QrDetectionStatus.QR_ERROR
import com.zenbelor.core.repository.AppPreferences
import com.zenbelor.model.BarcodeToken
import com.zenbelor.model.CaptionState
import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.QrUrlType.ArShareType
import com.zenbelor.model.QrUrlType.ArShareType.ArPrivateShare
import com.zenbelor.model.QrUrlType.ArShareType.ArShortsUrl
import com.zenbelor.model.QrUrlType.ZenbelorUrl
import com.zenbelor.model.QrUrlType.InvalidUrl
import com.zenbelor.model.Report
import com.zenbelor.model.ShortsShareLink
import com.google.android.exoplayer2.r1_2
import com.google.android.gms.tasks.Task
import com.google.ar.core.AugmentedImage
import com.google.ar.core.AugmentedImage.TrackingMethod.FULL_TRACKING
import com.google.ar.core.Frame
import com.google.ar.core.TrackingState
import com.google.ar.core.TrackingState.PAUSED
import com.google.ar.core.TrackingState.STOPPED
import com.google.ar.sceneform.FrameTime
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.Schedulers.computation
import io.reactivex.subjects.PublishSubject
import logging.ErrorLogger
import java.util.concurrent.TimeUnit

/**
 * The preferences give the initial caption setting in init and store each flip made by
 * toggleCaptions.
 */
class QrScanViewModel(private val zenbelorPreferences: AppPreferences) : ViewModel() {

    /**
     * Emits each warped QR bitmap with its token; a PublishSubject only delivers to subscribers
     * present at emission time, so a later subscriber misses QRs already found.
     */
    private val scanResultsSubject = PublishSubject.create<Pair<Bitmap, BarcodeToken>>()
    val scanResults: Observable<Pair<Bitmap, BarcodeToken>>
        get() = scanResultsSubject

    /**
     * URL for the screen to open; set with value on the main thread and with postValue from the
     * computation thread in handleDetectedBarcodes.
     */
    private val _scanResult = MutableLiveData<String>()
    val scanResult: LiveData<String>
        get() = _scanResult

    /**
     * Single screen state; most methods read its value, cast it to one subtype and return early
     * when the cast fails, so each call only acts in its matching state.
     */
    private val viewStateLiveData = MutableLiveData<QrViewState>()
    val viewState: LiveData<QrViewState>
        get() = viewStateLiveData

    /**
     * Frame time of the last started detection; starting at 0 lets the first scan run once frame
     * time passes 2 seconds.
     */
    private var lastScanSeconds: Float = 0.0f
    /**
     * True for 1.5 seconds after startScanDebounce; while set, scanFrame neither starts scans nor
     * handles augmented images.
     */
    private var scanDebounced = false
    /**
     * Latest detector task; isDetectionInFlight reads it so that a new detection waits for the
     * previous one.
     */
    private var pendingDetection: Task<List<FirebaseVisionBarcode>>? = null
    /**
     * Non-null only while scanFrameInBackground holds the acquired camera image, which also blocks
     * scanFrame from starting another scan.
     */
    private var cameraImage : Image? = null
    /**
     * onAugmentedImageUpdated disposes the previous fetch before starting the next one.
     */
    private var shareLinkDisposable: Disposable? = null
    /**
     * Shared by scheduleErrorReset and scheduleArPolling; kept outside disposables, so onCleared
     * disposes it separately.
     */
    private var statusTimerDisposable: Disposable? = null

    /**
     * Holds the r1_2 value passed to setExoPlayer so observers can pick it up.
     */
    private val exoPlayerLiveData = MutableLiveData<r1_2>()
    val exoPlayer: LiveData<r1_2>
        get() = exoPlayerLiveData

    /**
     * Separate from captionState; updatePlayback writes it only when the value differs, and
     * toggleCaptionsEnabled treats null as true.
     */
    private val captionsEnabledLiveData = MutableLiveData<Boolean>()
    val captionsEnabled: MutableLiveData<Boolean>
        get() = captionsEnabledLiveData

    private val captionStateLiveData = MutableLiveData<CaptionState>()
    val captionState: LiveData<CaptionState>
        get() = captionStateLiveData

    /**
     * Set when a private share is first flagged in updateViewfinderDetectionStatus;
     * onAugmentedImageUpdated measures from it to hold the loading indicator for up to one second.
     */
    private var detectionStartMillis: Long = 0

    private val arPromptLiveData = MutableLiveData<Boolean>()
    val arPrompt: MutableLiveData<Boolean>
        get() = arPromptLiveData

    /**
     * Tokens in the order their bitmaps were saved; onAugmentedImageUpdated looks tokens up by
     * augmented image index, so that index must equal the token's position here.
     */
    private val detectedQrTokens = mutableListOf<BarcodeToken>()
    /**
     * Indexes of images already returned by scanFrame with full tracking, so each is returned once
     * until startScanDebounce clears the set.
     */
    private val ignoredImageIndexes = mutableSetOf<Int>()
    /**
     * Created on first use and limited to the QR format, so other barcode formats are not
     * reported.
     */
    private val qrDetector by lazy {
        val options = FirebaseVisionBarcodeDetectorOptions.Builder()
                .setBarcodeFormats(FirebaseVisionBarcode.FORMAT_QR_CODE)
                .build()
        FirebaseVision.getInstance().getVisionBarcodeDetector(options)
    }

    /**
     * Holds warp and view-recording subscriptions; cleared in onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts INCOMPATIBLE, so scannedQrString shows the install prompt only after
     * setArCompatibilityStatus reports COMPATIBLE_NOT_INSTALLED.
     */
    private var arCompatibility = ArCompatibilityStatus.INCOMPATIBLE

    /**
     * Runs the delayed ArLoading(false) update; onPrivateShareReady and onShortsReady remove its
     * pending callbacks so that update cannot replace a Playback.Ready state.
     */
    private val mainHandler = Handler()

    init {
        // Captions start enabled per the stored preference but unavailable until a transcript URL
        // is known.
        viewStateLiveData.value = QrViewState.Viewfinder(NO_QR_FOUND)
        captionStateLiveData.value = CaptionState(
                isEnabled = zenbelorPreferences.isClosedCaptionsEnabled(),
                isAvailable = false
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Closes the detector, ends warp and view-recording work, then stops any error or poll
        // timer.
        qrDetector.close()
        disposables.clear()
        statusTimerDisposable?.dispose()
    }

    /**
     * Records the first position and caption setting of a Loading state once; later calls leave
     * position alone, and calls in any other state do nothing.
     */
    fun setPlaybackStateInternal(captionsEnabled: Boolean, position: Long) {
        val state = viewStateLiveData.value as? QrViewState.Playback.Loading ?: return
        if (state.position == null) {
            state.position = position
            state.isCaptionsEnabled = captionsEnabled
            // Re-setting the same mutated object is what notifies observers of the change.
            viewStateLiveData.value = state
        }
    }

   fun setArCompatibilityStatus(status: ArCompatibilityStatus) { arCompatibility = status }

   /**
    * Called per rendered frame; returns an augmented image only when it is fully tracked and not
    * yet returned, else null. Example: frame at 5.0 s with the last scan at 2.5 s gives 2.5 > 2,
    * so a scan may start.
    */
   fun scanFrame(frame: Frame, frameTime: FrameTime, cameraRotation: Int) : AugmentedImage? {
        // Scan at most every two seconds, only on the viewfinder and while no other scan is running.
        val scanThresholdReached = frameTime.startSeconds - lastScanSeconds > 2
        val uiShowing = viewStateLiveData.value is QrViewState.Viewfinder

        if (scanThresholdReached and uiShowing && !scanDebounced && !isDetectionInFlight() && cameraImage == null) {
            Log.i(TAG, "Performing async scan.")
            scanFrameAsync(frame, frameTime, cameraRotation)
        }

        // Image handling needs a tracking camera, no debounce and the viewfinder on screen.
        if (frame.camera?.trackingState == TrackingState.TRACKING &&
                !scanDebounced &&
                viewStateLiveData.value is QrViewState.Viewfinder) {
            // Images already returned are dropped before choosing, so the same image is not handed
            // back twice.
            val trackables = frame.getUpdatedTrackables(AugmentedImage::class.java)
                    .filter { !ignoredImageIndexes.contains(it.index) }
            // Prefer a fully tracked image, else take the first one.
            (trackables.firstOrNull { itAugmentedBitmap ->
                                    itAugmentedBitmap.trackingState == TrackingState.TRACKING &&
                                    itAugmentedBitmap.trackingMethod == FULL_TRACKING }
                    ?: trackables.firstOrNull())
                    ?.let {
                        // TRACKING without full tracking returns null without ignoring the index,
                        // so the image can be returned on a later frame once fully tracked.
                        when (it.trackingState) {
                            TrackingState.TRACKING -> {
                                when(it.trackingMethod) {
                                    FULL_TRACKING -> {
                                        ignoredImageIndexes.add(it.index)
                                        return it
                                    }
                                    else -> return null
                                }

                            }
                            // A paused image flags AUGMENTED_IMAGE_DETECTED, which starts the AR
                            // poll through updateViewfinderDetectionStatus.
                            PAUSED -> updateViewfinderDetectionStatus(AUGMENTED_IMAGE_DETECTED)
                            STOPPED -> {
                                //Intentionally blank
                            }
                        }
                    }
        }
        return null
    }

    /**
     * A null task means no detection has started; otherwise the task counts as running until it
     * completes, is canceled or succeeds.
     */
    private fun isDetectionInFlight() =
            pendingDetection?.let { !it.isComplete && !it.isCanceled && !it.isSuccessful } ?: false

    /**
     * Runs on the io scheduler; completion only means detection was started, since barcodes arrive
     * later through the task listeners.
     */
    private fun scanFrameAsync(frame: Frame, frameTime: FrameTime, cameraRotation: Int) {
        disposables.add(Completable.create { emitter ->
            scanFrameInBackground(frame, cameraRotation, frameTime, emitter)
        }.subscribeOn(Schedulers.io())
                .subscribe({
                    Log.i(TAG, "Async scan finished")
                }, { Log.e(TAG, "Failed to scan frame.", it) }))
    }

    /**
     * If acquiring the image throws, Completable.create turns it into onError, logged by
     * scanFrameAsync, and lastScanSeconds stays unchanged so a later frame retries.
     */
    private fun scanFrameInBackground(frame: Frame, cameraRotation: Int, frameTime: FrameTime, emitter: CompletableEmitter) {
        // The image is kept while open so that no other scan starts meanwhile.
        val image = frame.acquireCameraImage().also { cameraImage = it }
        val frameImage = FirebaseVisionImage.fromMediaImage(image, cameraRotation)
        // This bitmap is taken before the image is closed and later serves as the source for
        // warping every QR found in this frame.
        val scanBitmap = frameImage.bitmap
        image.close()
        cameraImage = null
        // Stamping the frame time here starts the two-second gap from this scan.
        lastScanSeconds = frameTime.startSeconds
        // Stored so isDetectionInFlight can hold off further scans until this task finishes;
        // results go to onBarcodesDetected, failures and cancellation are only logged.
        pendingDetection = qrDetector.detectInImage(frameImage)
                .addOnSuccessListener { onBarcodesDetected(scanBitmap, it) }
                .addOnFailureListener { logQrDetectionError(it) }
                .addOnCanceledListener { logDetectionCancelled() }


        // Completes right after starting detection, without waiting for the task.
        emitter.onComplete()
    }

    private fun onBarcodesDetected(scanBitmap: Bitmap, barcodes: List<FirebaseVisionBarcode>) {
        // Handles results off the listener thread; the subscription is not kept in disposables,
        // and errors, including the all-invalid case, are only logged.
        processDetectedBarcodes(barcodes, scanBitmap).subscribe({}, this::logBarcodeReadError)
    }

    private fun logBarcodeReadError(it: Throwable) {
        Log.e(TAG, "Barcode reading failed.", it)
    }

    private fun processDetectedBarcodes(barcodes: List<FirebaseVisionBarcode>, scanBitmap: Bitmap): Completable {
        // Runs on the computation scheduler, which is why scan results here are posted rather than
        // set.
        return Completable.create { emitter ->
            handleDetectedBarcodes(barcodes, this, scanBitmap, emitter)
        }.subscribeOn(computation())
    }

    /**
     * The parameter it is the view model itself, used only to read viewState.
     */
    private fun handleDetectedBarcodes(barcodes: List<FirebaseVisionBarcode>, it: QrScanViewModel, scanBitmap: Bitmap, emitter: CompletableEmitter) {
        // Only invalid QRs found: show the error state.
        val onlyContainsInvalidQrs = barcodes.isNotEmpty() && barcodes.all { barcode ->
            barcode.rawValue
                    ?.let { it.toQrValue() }
                    ?.let { it is InvalidUrl }
                    ?: false
        }

        if (onlyContainsInvalidQrs) {
            updateViewfinderDetectionStatus(QR_ERROR)
            emitter.onError(Throwable("QR scan only contained invalid QRs."))
            return
        }

        val detectionStatus = (it.viewState.value as? QrViewState.Viewfinder)?.status

        // A new scan with any barcode clears a lingering error without waiting for the four-second
        // reset.
        if (detectionStatus == QR_ERROR && barcodes.isNotEmpty()) {
            updateViewfinderDetectionStatus(NO_QR_FOUND)
        }

        // Skip QRs whose tokens were already added.
        barcodes
                .filterNot { it.rawValue in detectedQrTokens.map { it.token } }
                .forEach { barcode ->
                    val barcodeValue = barcode.rawValue ?: return@forEach
                    // Barcodes without corner points are skipped, since warping needs all four.
                    val qrCorners = barcode.cornerPoints ?: return@forEach

                    // AR shares are warped and stored, app URLs are posted for the screen to open,
                    // and invalid codes are only logged.
                    when (val type = barcodeValue.toQrValue()) {
                        is ArShareType -> {
                            val token = BarcodeToken(type.token, type.url, type)
                            addQrToDatabase(token, qrCorners, scanBitmap)
                        }
                        is ZenbelorUrl -> _scanResult.postValue(type.url)
                        is InvalidUrl -> Log.d(TAG, "Scanned invalid QR!")
                    }
                }
        emitter.onComplete()
    }

    private fun logDetectionCancelled() {
        Log.i(TAG, "QR detection cancelled.")
    }

    private fun logQrDetectionError(it: Exception) {
        Log.e(TAG, "Failed QR detection.", it)
    }
    
    /**
     * Warps on the computation scheduler, then on the main thread emits the pair and appends the
     * token in onQrSaved; warp errors are only logged.
     */
    private fun addQrToDatabase(token: BarcodeToken, qrCorners: Array<Point>, scanBitmap: Bitmap) {
        Log.i(TAG, "About to add QR to database. Token $token")
        val disposable = warpQrBitmap(qrCorners, scanBitmap)
                .map { pairWithBitmap(token, it) }
                .observeOn(mainThread())
                .subscribe({ onQrSaved(token, it) }, { logQrExtractError(it)})
        disposables.add(disposable)
    }

    private fun pairWithBitmap(barcodeToken: BarcodeToken, extractedQrBitmap: Bitmap): Pair<Bitmap, BarcodeToken> {
        return Pair(extractedQrBitmap, barcodeToken)
    }

    private fun onQrSaved(token: BarcodeToken, pair: Pair<Bitmap, BarcodeToken>) {
        // Subscribers receive the pair before the token is appended, so during their callback the
        // token is not yet in detectedQrTokens.
        scanResultsSubject.onNext(pair)
        // Appending on the main thread fixes the token's list position, which
        // onAugmentedImageUpdated later uses as the augmented image index.
        detectedQrTokens.add(token)
        Log.i(TAG, "Finished adding QR to database.")
    }

    private fun logQrExtractError(it: Throwable) {
        Log.e(TAG, "Error extracting bitmap from QR.", it)
    }
    
    /**
     * Expects corner points ordered top left, top right, bottom right, bottom left. Example: a 640
     * pixel wide scan with the top left corner at x 200 gives a 440 by 440 bitmap; if that corner
     * is at or past the right edge, createBitmap throws and the Single fails into
     * logQrExtractError.
     */
    private fun warpQrBitmap(qrCorners: Array<Point>, scanBitmap: Bitmap): Single<Bitmap> =
        Single.create<Bitmap> { emitter ->
                val topLeft = qrCorners[0]
                val topRight = qrCorners[1]
                val bottomRight = qrCorners[2]
                val bottomLeft = qrCorners[3]
                // The QR is mapped onto a square as wide as the scan right of its top left corner.
                val desiredWidth = scanBitmap.width - topLeft.x

                val src = floatArrayOf(
                        topLeft.x.toFloat(), topLeft.y.toFloat(),
                        topRight.x.toFloat(), topRight.y.toFloat(),
                        bottomRight.x.toFloat(), bottomRight.y.toFloat(),
                        bottomLeft.x.toFloat(), bottomLeft.y.toFloat()
                )

                val dst = floatArrayOf(
                        0f, 0f,
                        desiredWidth.toFloat(), 0f,
                        desiredWidth.toFloat(), desiredWidth.toFloat(),
                        0f, desiredWidth.toFloat()
                )

                val matrix = android.graphics.Matrix()
                // With four point pairs setPolyToPoly builds a perspective transform that sends
                // each detected corner to the matching square corner, straightening a tilted QR.
                matrix.setPolyToPoly(src, 0, dst, 0, 4)

                val bitmap = Bitmap.createBitmap(desiredWidth, desiredWidth, Bitmap.Config.ARGB_8888)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                // Scan content mapped outside the square falls off the bitmap, so mainly the QR
                // area remains.
                Canvas(bitmap).drawBitmap(scanBitmap, matrix, paint)
                emitter.onSuccess(bitmap)
            }.subscribeOn(computation())

    /**
     * The ArLoading change happens only on the viewfinder, but the fetch starts in any state.
     * Example: detection flagged 400 ms ago gives ArLoading(true) now and ArLoading(false) 600 ms
     * later; after 1500 ms it sets ArLoading() at once.
     */
    fun onAugmentedImageUpdated(augmentedImage: AugmentedImage) {
        if (viewStateLiveData.value is QrViewState.Viewfinder) {
            // Keep the detected state up until a second has passed since detection.
            val trackingDelay = System.currentTimeMillis() - detectionStartMillis
            if (trackingDelay < 1000) {
                viewStateLiveData.value = QrViewState.ArLoading(true)
                mainHandler.postDelayed({
                    viewStateLiveData.value = QrViewState.ArLoading(false)
                }, 1000 - trackingDelay)
            } else {
                viewStateLiveData.value = QrViewState.ArLoading()
            }
        }

        // Throws IndexOutOfBoundsException if the image index is not below the number of saved
        // tokens.
        val token = detectedQrTokens[augmentedImage.index]
        shareLinkDisposable?.dispose()

        // Tokens of other types start no fetch, and the previous one is already disposed.
        when (token.type) {
            is ArPrivateShare ->
                shareLinkDisposable = fetchPrivateShare(token.token)
                        .observeOn(mainThread())
                        .subscribe({ onPrivateShareLoaded(token, it) }, { onShareLoadError(it) })
            is ArShortsUrl ->
                shareLinkDisposable = fetchShortsLink(token.token)
                        .observeOn(mainThread())
                        .subscribe({ onShortsLoaded(token, it)}, { onShareLoadError(it) })

            else -> { }
        }
    }

    private fun extractShareLink(envelope: DataEnvelope<ShortsShareLink>): ShortsShareLink {
        return envelope.data
    }

    /**
     * Returns null when the first response lacks a transcript or the share token is missing;
     * validatePrivateShare sets that token, so reports from fetchPrivateShare carry it.
     */
    private fun buildTranscriptUrl(report: Report): String? {
        return if (report.responses.firstOrNull()?.hasTranscript() != true) {
            null
        } else {
            val reportId = report.id
            val videoId = report.responses.firstOrNull()?.id ?: return null
            val token = report.shareToken ?: return null
            "https://api.videoshare.example/api/reports/$reportId/responses/$videoId/transcript.vtt?report_token=$token"
        }
    }

    /**
     * Always returns a URL, so shorts always mark captions as available.
     */
    private fun buildShortsTranscriptUrl(shortsShareLink: ShortsShareLink): String {
        return "https://sapi.videoshare.example/api/shorts/${shortsShareLink.id}/transcript.vtt"
    }

    /**
     * Mutates the current Viewfinder in place and posts it, or replaces any other state with a new
     * Viewfinder. postValue lets callers on the computation thread use it, but the change lands
     * later on the main thread. Example: a paused image passes both flags as null, so only the
     * status changes and the flags keep their values.
     */
    private fun updateViewfinderDetectionStatus(status: QrDetectionStatus, scannedPrivateShare: Boolean? = null, scannedShorts: Boolean? = null) {
        val viewfinder = (viewStateLiveData.value as? QrViewState.Viewfinder)
                ?.let { currentViewFinder ->
                    if (currentViewFinder.status == status
                            && currentViewFinder.arDetected == scannedPrivateShare
                            && currentViewFinder.arShortsDetected == scannedShorts) {
                        // Returns from the whole method, so an unchanged state neither posts nor
                        // touches the status timer.
                        return
                    }
                    currentViewFinder.apply {
                        this.status = status
                        // Only a flip of the private share flag to true restarts
                        // detectionStartMillis; a repeated true leaves it alone.
                        if (status == AUGMENTED_IMAGE_DETECTED && scannedPrivateShare != null) {
                            if (this.arDetected != scannedPrivateShare && scannedPrivateShare) {
                                detectionStartMillis = System.currentTimeMillis()
                            }
                            this.arShortsDetected = false
                            this.arDetected = scannedPrivateShare
                        } else if (status == AUGMENTED_IMAGE_DETECTED && scannedShorts != null) {
                            if (this.arShortsDetected != scannedShorts && scannedShorts) {
                                System.currentTimeMillis()
                            }
                            this.arDetected = false
                            this.arShortsDetected = scannedShorts
                        } else if (status != AUGMENTED_IMAGE_DETECTED){
                            this.arDetected = false
                            this.arShortsDetected = false
                        }
                    }
                } ?: QrViewState.Viewfinder(status)

        viewStateLiveData.postValue(viewfinder)

        // An error schedules its reset, a detection starts polling, and any other status stops the
        // running timer; the elvis return is reached only when no timer exists.
        when (status) {
            QR_ERROR -> scheduleErrorReset()
            AUGMENTED_IMAGE_DETECTED -> scheduleArPolling()
            else -> { statusTimerDisposable?.dispose() ?: return }
        }
    }

    /**
     * Replaces any running poll, so an error ends AR polling too.
     */
    private fun scheduleErrorReset() {
        statusTimerDisposable?.dispose()
        statusTimerDisposable = Completable.timer(4, TimeUnit.SECONDS)
                .observeOn(mainThread())
                .subscribe { resetErrorStatus() }
    }

    private fun scheduleArPolling() {
        val viewfinderState = viewStateLiveData.value as? QrViewState.Viewfinder

        // A running poll with a flag already set is kept, so the flag updates from onArPollTick do
        // not restart the count.
        if (statusTimerDisposable?.isDisposed == false &&
                ((viewfinderState?.arDetected == true) || (viewfinderState?.arShortsDetected == true))) {
            return
        }

        statusTimerDisposable?.dispose()
        // Ticks 0 to 12 become 1 to 13, one per second, so tick 13 arrives after 13 seconds;
        // takeWhile ends the poll as soon as the status leaves AUGMENTED_IMAGE_DETECTED.
        statusTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(13)
                .takeWhile { isArDetected() }
                .map { it + 1 }
                .observeOn(mainThread())
                .subscribe { onArPollTick(13, it) }
    }

    private fun isArDetected() = (viewStateLiveData.value as? QrViewState.Viewfinder)?.status == AUGMENTED_IMAGE_DETECTED

    // After 3 ticks flag a private share, after 6 a shorts link, and reset on timeout.
    private fun onArPollTick(timeoutSeconds: Long, ticks: Long) {
        // Ticks that arrive after the state changed are ignored. Example: tick 3 flags a private
        // share and tick 6 a shorts link, and tick 13 returns to NO_QR_FOUND, which also disposes
        // the timer.
        val viewfinderState = viewStateLiveData.value as? QrViewState.Viewfinder ?: return

        if (viewfinderState.status != AUGMENTED_IMAGE_DETECTED) return

        if (ticks == 3L) {
            updateViewfinderDetectionStatus(AUGMENTED_IMAGE_DETECTED, scannedPrivateShare = true)
        } else if (ticks == 6L) {
            updateViewfinderDetectionStatus(AUGMENTED_IMAGE_DETECTED, scannedPrivateShare = null, scannedShorts = true)
        } else if (ticks == timeoutSeconds) {
            updateViewfinderDetectionStatus(NO_QR_FOUND, scannedPrivateShare = null, scannedShorts = null)
        }

    }
    
    private fun resetErrorStatus() {
        // Only an error still showing is cleared; any newer status set in those four seconds
        // stays.
        val state = viewStateLiveData.value as? QrViewState.Viewfinder ?: return
        if (state.status == QR_ERROR) {
            updateViewfinderDetectionStatus(NO_QR_FOUND)
        }
    }

    /**
     * Acts only on the AR prompt; the state change is posted but the URL is set at once, so
     * observers see the URL before the viewfinder returns.
     */
    fun openArPromptUrl() {
        val prompt = viewStateLiveData.value as? QrViewState.ArPrompt ?: return
        updateViewfinderDetectionStatus(NO_QR_FOUND)
        _scanResult.value = prompt.url
    }

    /**
     * Leaves the AR prompt for the viewfinder without opening its URL.
     */
    fun clearArPrompt() {
        (viewStateLiveData.value as? QrViewState.ArPrompt)?.run {
            updateViewfinderDetectionStatus(NO_QR_FOUND)
        }
    }

    /**
     * Turns Ready into Loading with the hint hidden; position is not carried over, so
     * setPlaybackStateInternal records it again.
     */
    fun markShareLoading() {
        when (val state = viewStateLiveData.value as? QrViewState.Playback.Ready) {
            null -> return
            else -> viewStateLiveData.value = QrViewState.Playback.Loading(
                    shareLink = state.shareLink,
                    token = state.token,
                    isCaptionsEnabled = state.isCaptionsEnabled,
                    transcriptUrl = state.transcriptUrl,
                    isShareHintShowing = false,
                    id = state.id)
        }
    }

    /**
     * Ready is rebuilt with the hint showing and no transcript URL; a Loading state sets Ready and
     * then a new Loading, so active observers get both in order while the final value is Loading;
     * a Preview state changes nothing.
     */
    fun markPlaybackReady() {
        when (val state = viewStateLiveData.value as? QrViewState.Playback) {
            null -> return
            else -> {
                val readyState = QrViewState.Playback.Ready(
                        shareLink = state.shareLink,
                        transcriptUrl = null,
                        isShareHintShowing = true,
                        token = state.token,
                        isCaptionsEnabled = state.isCaptionsEnabled,
                        position = state.position,
                        id = state.id)
                if (state is QrViewState.Playback.Ready) {
                    viewStateLiveData.value = readyState
                } else if (state is QrViewState.Playback.Loading) {
                    viewStateLiveData.value = readyState
                    viewStateLiveData.value = QrViewState.Playback.Loading(
                            shareLink = state.shareLink,
                            transcriptUrl = null,
                            token = state.token,
                            isCaptionsEnabled = state.isCaptionsEnabled,
                            position = state.position,
                            id = state.id)
                }
            }
        }
    }

    /**
     * Sends one view record for the current playback's id using the client that matches the token
     * type; results are only logged and subscriptions go to disposables.
     */
    fun recordShareView() {
        when (val state = viewStateLiveData.value as? QrViewState.Playback) {
            null -> return
            else -> {
                val videoId = state.id
                val token = state.token
                when (token.type) {
                    is ArPrivateShare -> {
                        val disposable = ApiClient.getInstance().recordView(videoId, token.token)
                                .subscribe({
                                    ErrorLogger.log("Recorded view for private share $videoId")
                                }, {
                                    ErrorLogger.log(it, "Error recording view for private share $videoId")
                                })
                        disposables.add(disposable)
                    }
                    is ArShortsUrl -> {
                        val disposable = ShortsRESTClient.recordView(videoId, token.token)
                                .subscribe({
                                    ErrorLogger.log("Recorded view for shorts $videoId")
                                }, {
                                    ErrorLogger.log(it, "Error recording view for private share $videoId")
                                })
                        disposables.add(disposable)
                    }
                    else -> { }
                }
            }
        }
    }

    /**
     * Fetches on io and maps the envelope on the main thread.
     */
    private fun fetchShortsLink(shareToken: String): Single<ShortsShareLink> {
        return ShortsRESTClient.getShort(shareToken)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .map { extractShareLink(it) }
    }

    /**
     * Sets no scheduler itself; callers add observeOn(mainThread()).
     */
    private fun fetchPrivateShare(shareToken: String): Single<Report> {
        return ApiClient.getInstance().getPrivateShareLink(shareToken)
                .map { validatePrivateShare(shareToken, it) }
    }

    /**
     * Example: null data or an empty response list throws, the Single fails and onShareLoadError
     * shows QR_ERROR; otherwise the share token is stored on the report for buildTranscriptUrl.
     */
    private fun validatePrivateShare(shareToken: String, envelope: DataEnvelope<Report>): Report {
        return envelope.data
                ?.takeIf {
                    !it.responses.isNullOrEmpty()
                }?.also { report ->
                    report.shareToken = shareToken
                } ?: throw RuntimeException("No video in response")
    }

    private fun onShortsLoaded(token: BarcodeToken, shortsShareLink: ShortsShareLink) {
        onShortsReady(shortsShareLink, token)
    }

    private fun onPrivateShareLoaded(token: BarcodeToken, individualPrivateShare: Report) {
        onPrivateShareReady(individualPrivateShare, token)
    }

    /**
     * Resets to NO_QR_FOUND and clears the ignored indexes so images can be returned again; the
     * timer is not kept, and the flag is cleared from the timer's thread after 1.5 seconds.
     */
    @SuppressLint("CheckResult")
    fun startScanDebounce() {
        updateViewfinderDetectionStatus(NO_QR_FOUND)
        ignoredImageIndexes.clear()
        scanDebounced = true
        Completable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribe { scanDebounced = false }
    }

    /**
     * Handles a QR string from another source and does nothing while the AR prompt shows; AR links
     * prompt an install only when AR is compatible but missing, otherwise their URL opens
     * directly.
     */
    fun scannedQrString(qrString: String, context: Context) {
        if (viewStateLiveData.value !is QrViewState.ArPrompt) {
            when (val type = qrString.toQrValue()) {
                is ArShareType -> {
                    if (arCompatibility == ArCompatibilityStatus.COMPATIBLE_NOT_INSTALLED
                            && !QrSupport.isInstalled(context)) {
                        viewStateLiveData.value = QrViewState.ArPrompt(type.url)
                        AnalyticsTracker.trackArInstallRequested()
                    } else {
                        _scanResult.value = type.url
                    }
                }
                is ZenbelorUrl -> {
                    _scanResult.value = type.url
                }
                is InvalidUrl -> {
                    updateViewfinderDetectionStatus(QR_ERROR)
                }
            }
        }
    }

    /**
     * Resolves the first saved token into a Preview; first() throws if none has been saved yet,
     * and unknown token types fail into onShareLoadError.
     */
    fun resolveTrackedShare() {
        if (viewStateLiveData.value !is QrViewState.Viewfinder) return
        val token = detectedQrTokens.first()
        val disposable = when (token.type) {
            is ArPrivateShare -> fetchPrivateShare(token.token)
            is ArShortsUrl -> fetchShortsLink(token.token)
            else -> Single.error<Any>(Exception())
        }
        shareLinkDisposable =
                disposable
                        .observeOn(mainThread())
                        .subscribe({ onShareLinkResolved(token, it) }, { onShareLoadError(it) })
    }

    /**
     * Shorts links and reports each become a Preview with their URL, transcript URL, id and
     * length; a report with no video URL uses an empty string, and any other value is ignored.
     */
    private fun onShareLinkResolved(token: BarcodeToken, shareLink: Any?) {
        when (shareLink) {
            is ShortsShareLink -> {
                updateCaptionAvailability(buildShortsTranscriptUrl(shareLink))
                viewStateLiveData.value = QrViewState.Playback.Preview(
                        shareLink.attributes.videoUrl,
                        buildShortsTranscriptUrl(shareLink),
                        token,
                        shareLink.id,
                        shareLink.attributes.videoLength.toLong())
            }
            is Report -> {
                updateCaptionAvailability(buildTranscriptUrl(shareLink))
                viewStateLiveData.value = QrViewState.Playback.Preview(
                        shareLink.responses.first().videoUrl ?: "",
                        buildTranscriptUrl(shareLink),
                        token,
                        shareLink.id,
                        shareLink.responses.first().videoLength)
            }
        }
    }

    /**
     * Public so the screen can report its own load failures; the error state clears itself after
     * four seconds.
     */
    fun onShareLoadError(it: Throwable) {
        Log.e(TAG, "Error while loading video.", it)
        updateViewfinderDetectionStatus(QR_ERROR)
    }

    /**
     * A missing or empty video URL shows the error state instead of playback.
     */
    private fun onPrivateShareReady(individualPrivateShare: Report, token: BarcodeToken) {
        val contentUrl = individualPrivateShare.responses.firstOrNull()?.videoUrl
        when {
            contentUrl.isNullOrEmpty() -> {
                updateViewfinderDetectionStatus(QR_ERROR)
            }
            else -> {
                // Drops the pending ArLoading(false) so it cannot overwrite the Ready state below.
                mainHandler.removeCallbacksAndMessages(null)
                AnalyticsTracker.trackPrivateShareArVideoShown()
                updateCaptionAvailability(buildTranscriptUrl(individualPrivateShare))
                viewStateLiveData.value = QrViewState.Playback.Ready(
                        shareLink = contentUrl,
                        transcriptUrl = buildTranscriptUrl(individualPrivateShare),
                        token = token,
                        isShareHintShowing = true,
                        id = individualPrivateShare.id)
            }
        }
    }

    private fun updateCaptionAvailability(transcriptUrl: String?) {
        val captionState = this.captionStateLiveData.value
        // Captions become available exactly when a transcript URL exists; a null captionState
        // stays null.
        this.captionStateLiveData.value = captionState?.copy(isAvailable = transcriptUrl != null)
    }

    /**
     * Unlike private shares, the video URL is used without an emptiness check.
     */
    private fun onShortsReady(shortsShareLink: ShortsShareLink, token: BarcodeToken) {
        mainHandler.removeCallbacksAndMessages(null)
        AnalyticsTracker.trackShortsArVideoShown()
        updateCaptionAvailability(buildShortsTranscriptUrl(shortsShareLink))
        viewStateLiveData.value = QrViewState.Playback.Ready(
                shareLink = shortsShareLink.attributes.videoUrl,
                transcriptUrl = buildShortsTranscriptUrl(shortsShareLink),
                token = token,
                isShareHintShowing = true,
                id = shortsShareLink.id)
    }

    /**
     * Mutates the current playback state and re-sets it so observers see the hidden hint.
     */
    fun dismissArShareHint() {
        (viewStateLiveData.value as? QrViewState.Playback)?.let {
            it.isShareHintShowing = false
            viewStateLiveData.value = it
        }
    }

    fun toggleCaptions() {
        // Flips the stored preference rather than the current captionState, then mirrors it there.
        val isEnabled = !zenbelorPreferences.isClosedCaptionsEnabled()
        zenbelorPreferences.setClosedCaptions(isEnabled)
        this.captionStateLiveData.value = this.captionStateLiveData.value?.copy(
                isEnabled = isEnabled
        )
    }

    fun setExoPlayer(exoPlayer: r1_2) {
        exoPlayerLiveData.value = exoPlayer
    }

    /**
     * Loading becomes Ready with the hint hidden at the given position; Preview goes back to a
     * fresh viewfinder with both flags cleared; other states are left alone.
     */
    fun updatePlayback(enabled: Boolean, position: Long) {
        when (val state = viewStateLiveData.value) {
            is QrViewState.Playback.Loading -> {
                if (captionsEnabledLiveData.value != enabled) {
                    captionsEnabledLiveData.value = enabled
                }
                viewStateLiveData.value = QrViewState.Playback.Ready(
                        shareLink = state.shareLink,
                        transcriptUrl = state.transcriptUrl,
                        isShareHintShowing = false,
                        token = state.token,
                        isCaptionsEnabled = enabled,
                        position = position,
                        id = state.id)
            }
            is QrViewState.Playback.Preview -> {
                viewStateLiveData.value = QrViewState.Viewfinder(
                        status = NO_QR_FOUND,
                        arDetected = false,
                        arShortsDetected = false)
            }
            else -> { }
        }
    }

    fun toggleCaptionsEnabled() {
        // A null value counts as enabled, so the first toggle sets false.
        val isEnabled = captionsEnabledLiveData.value ?: true
        captionsEnabledLiveData.value = !isEnabled
    }

    companion object {
        private const val TAG = "QrScanViewModel"
    }

}
