/*
 * Wraps a camera kit session behind the LensProvider interface: setup builds the session and opens
 * preferences, and later calls check that the session exists before touching it. Lens lookups are
 * callback queries. Their results become suspend results through CompletableDeferred and are then
 * mapped into the core Lens model. Camera frames enter through inputFrom, which waits for the
 * ImageProcessor handed to attach, and leave through the surface given to outputTo. StateFlows
 * publish whether a lens is being applied and whether each lens group holds ids not seen in the
 * previous fetch; those ids are kept in SharedPreferences across runs, and tearDown closes
 * everything.
 */
package com.telriren.plugins.lens

import android.content.Context
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.util.Size
import android.view.View
import android.view.ViewStub

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.zenbelor.camera.commonktx.extension.isMissingCorePermissions
import com.zenbelor.camera.core.capture.CameraFace
import com.zenbelor.camera.core.lens.Lens
import com.zenbelor.camera.core.lens.LensType
import com.zenbelor.camera.core.providers.LensProvider
import com.telriren.plugins.lens.model.SnapchatLensConfig
import com.telriren.plugins.lens.api.RemoteAPIProxyService
import com.belrorix.camerakit.ImageProcessor
import com.belrorix.camerakit.a0_2
import com.belrorix.camerakit.c0_2
import com.belrorix.camerakit.e0_2
import com.belrorix.camerakit.e_2
import com.belrorix.camerakit.lenses.LensesComponent
import com.belrorix.camerakit.lenses.y_2
import com.belrorix.camerakit.z_2

import java.io.Closeable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lenshint.LensHintVisibilityListener

import logging.Logger

/**
 * Acts as its own coroutine scope, built on lensJob and the main dispatcher, so inputFrom can
 * launch work that tearDown cancels.
 */
class SnapchatLensProvider(
    private val lensConfig: SnapchatLensConfig
) : LensProvider, CoroutineScope, e0_2<ImageProcessor> {
    /**
     * Parent job of every coroutine launched from this scope; it is cancelled in tearDown.
     */
    private val lensJob = Job()
    /**
     * Assigned only in setup, after the device and permission checks pass. requireSetup and
     * suspendRequireSetup test isInitialized on it, so it also serves as the set-up flag.
     */
    private lateinit var cameraKitSession: z_2
    /**
     * The Closeable fields start as no-op Closeables, so they can be closed before any real query
     * or connection exists, as in tearDown or on a first call.
     */
    private var availableLensesQuery: Closeable = Closeable { }
    private var findLensQuery: Closeable = Closeable { }
    private var outputTexture: SurfaceTexture? = null
    private var outputCloseable: Closeable = Closeable { }
    /**
     * Last input surface seen; inputFrom compares against it to skip reconnecting the same
     * texture.
     */
    private var inputTexture: SurfaceTexture? = null
    private var inputCloseable: Closeable = Closeable { }
    private var lensesProcessorEventsCloseable: Closeable = Closeable { }
    /**
     * Completed by attach. inputFrom suspends on it, so input is connected only once a processor
     * is attached. tearDown replaces it with a fresh, uncompleted deferred.
     */
    private var imageProcessor = CompletableDeferred<ImageProcessor>()
    /**
     * Completes with this provider when setup succeeds, or with null when the device or permission
     * check fails. Because a deferred completes only once, tearDown's null takes effect only if
     * setup never completed it.
     */
    val setupCompletable = CompletableDeferred<LensProvider?>()
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * One flag per lens group; it is true when the last fetch of that group returned ids that were
     * not stored from the fetch before.
     */
    private val _newFaceLensesAvailable = MutableStateFlow(false)
    private val _newBackdropLensesAvailable = MutableStateFlow(false)
    private val _newAudioLensesAvailable = MutableStateFlow(false)
    /**
     * Set by applyLens or by an a_2 processor event. It is reset by the apply callback, a failed
     * lookup, clearLens or the b_2 and c_3.a processor events.
     */
    private val _applyingLens = MutableStateFlow(false)
    /**
     * Lens most recently reported by an a_2 processor event; setCustomLensHint reads it and
     * clearLens sets it to null.
     */
    private val _currentLens = MutableStateFlow<LensesComponent.Lens?>(null)

    /**
     * Clears a group's new-lenses flag when the applied lens id is among that group's stored ids.
     * Each group is checked on its own, so an id stored under several groups clears each of those
     * flags. Example: with stored face ids {a,b}, applying a sets the face flag to false and
     * leaves the others unchanged.
     */
    private fun clearNewLensesAvailable(lens: Lens) {
        sharedPreferences.getStringSet(PRIOR_FACE_LENSES, emptySet())?.let {
            if (it.contains(lens.id)) {
                _newFaceLensesAvailable.value = false
            }
        }

        sharedPreferences.getStringSet(PRIOR_BACKDROP_LENSES, emptySet())?.let {
            if (it.contains(lens.id)) {
                _newBackdropLensesAvailable.value = false
            }
        }

        sharedPreferences.getStringSet(PRIOR_AUDIO_LENSES, emptySet())?.let {
            if (it.contains(lens.id)) {
                _newAudioLensesAvailable.value = false
            }
        }
    }

    /**
     * Returns null only when the set is empty; which entry counts as first follows the set's
     * iteration order.
     */
    private fun findBestUri(iconUris: Set<LensesComponent.Lens.b_2.b_3>): String? {
        // prefer the first a_2 media entry, otherwise fall back to any entry
        return iconUris.firstOrNull { it is LensesComponent.Lens.b_2.b_3.a_2 }?.a()
            ?: iconUris.firstOrNull()?.a()
    }

    /**
     * When vendorData is set and lens.b() contains its previewCustomBackground key, that entry's
     * string form is returned; the return inside run leaves the whole function. Otherwise the best
     * URI among the lens.c() entries is used, or defaultUri when there are none.
     */
    private fun getPreviewUri(lens: LensesComponent.Lens, defaultUri: String?): String? {
        lensConfig.vendorData?.run {
            if (lens.b().containsKey(previewCustomBackground)) {
                return lens.b()[previewCustomBackground].toString()
            }
        }

        return findBestUri(lens.c().filterIsInstance<LensesComponent.Lens.b_2.b_3>().toSet()) ?: defaultUri
    }

    /**
     * Runs onSetup only when the session exists; otherwise it logs and runs onNotSetup if one is
     * given. The value of either lambda is discarded, so callers report outcomes through callbacks
     * or fields.
     */
    private fun <T> requireSetup(
        onNotSetup: (() -> T)? = null,
        onSetup: () -> T
    ) {
        if (this::cameraKitSession.isInitialized) {
            onSetup()
        } else {
            Logger.error(LOG_TAG, "SnapchatLensProvider is not setup! Call [setup(...)] with a supported device and permissions", null)
            onNotSetup?.invoke()
        }
    }

    /**
     * Feeds the hint wrapper built in setup. It returns the configured custom hint only when the
     * current lens's hasCustomBackground entry parses as true; a missing config, lens or entry, or
     * a false value, yields null.
     */
    private fun setCustomLensHint(): String? {
        lensConfig.vendorData?.let { vendorData ->
            _currentLens.value?.b()?.get(vendorData.hasCustomBackground)?.toBoolean()?.let {
                if (it) {
                    return lensConfig.viewData?.customHint
                }
            }
        }
        return null
    }

    /**
     * Picks the icon from lens.a() and also passes it as the preview fallback, so a lens with no
     * preview entries shows its icon.
     */
    private fun toFlipLens(lens: LensesComponent.Lens, lensType: LensType): com.zenbelor.camera.core.lens.Lens {
        val icon = findBestUri(lens.a())
        return com.zenbelor.camera.core.lens.Lens(
            lens.id,
            lens.groupId,
            lens.name,
            icon,
            getPreviewUri(lens, icon),
            lensType
        )
    }

    /**
     * Keeps the input order, and every lens gets the same lensType.
     */
    private fun toFlipLensList(lenses: List<LensesComponent.Lens>, lensType: LensType): List<com.zenbelor.camera.core.lens.Lens> {
        return lenses.map { toFlipLens(it, lensType) }
    }

    /**
     * Updates the face flag and the stored face ids after every fetch, including one that returns
     * null.
     */
    override suspend fun getFaceLenses(): List<com.zenbelor.camera.core.lens.Lens>? {
        return getLenses(arrayOf(lensConfig.lensGroupId)).also {
            updateNewFaceLensesAvailable(it)
        }
    }

    /**
     * Compares the fetched ids with those stored from the last fetch, then stores the fetched ids
     * for next time. Example: stored {a,b} and fetched [a,c] gives true and stores {a,c}; fetched
     * [a] instead gives false. A null or empty result gives false and stores an empty set.
     */
    private fun updateNewAudioLensesAvailable(lenses: List<com.zenbelor.camera.core.lens.Lens>?) {
        val availableLensIds = lenses.orEmpty().map { it.id }.toSet()
        val priorAvailable = sharedPreferences.getStringSet(PRIOR_AUDIO_LENSES, emptySet())

        // lenses count as new when none were stored before or an id is not among the stored ones
        _newAudioLensesAvailable.value = !lenses.isNullOrEmpty() && (priorAvailable.isNullOrEmpty() || !priorAvailable.containsAll(availableLensIds))
        // apply writes asynchronously, and the new set replaces the stored one rather than adding
        // to it.
        sharedPreferences.edit().putStringSet(PRIOR_AUDIO_LENSES, availableLensIds.toSet()).apply()
    }

    /**
     * Same rule as the audio version, applied under the backdrop key.
     */
    private fun updateNewBackdropLensesAvailable(lenses: List<com.zenbelor.camera.core.lens.Lens>?) {
        val availableLensIds = lenses.orEmpty().map { it.id }.toSet()
        val priorAvailable = sharedPreferences.getStringSet(PRIOR_BACKDROP_LENSES, emptySet())

        // lenses count as new when none were stored before or an id is not among the stored ones
        _newBackdropLensesAvailable.value = !lenses.isNullOrEmpty() && (priorAvailable.isNullOrEmpty() || !priorAvailable.containsAll(availableLensIds))
        sharedPreferences.edit().putStringSet(PRIOR_BACKDROP_LENSES, availableLensIds.toSet()).apply()
    }

    /**
     * Same rule as the audio version, applied under the face key.
     */
    private fun updateNewFaceLensesAvailable(lenses: List<com.zenbelor.camera.core.lens.Lens>?) {
        val availableLensIds = lenses.orEmpty().map { it.id }.toSet()
        val priorAvailable = sharedPreferences.getStringSet(PRIOR_FACE_LENSES, emptySet())

        // lenses count as new when none were stored before or an id is not among the stored ones
        _newFaceLensesAvailable.value = !lenses.isNullOrEmpty() && (priorAvailable.isNullOrEmpty() || !priorAvailable.containsAll(availableLensIds))
        sharedPreferences.edit().putStringSet(PRIOR_FACE_LENSES, availableLensIds.toSet()).apply()
    }

    /**
     * Returns null without querying when no audio group is configured, so the audio flag and
     * stored ids stay as they were.
     */
    override suspend fun getAudioLenses(): List<com.zenbelor.camera.core.lens.Lens>? {
        val audioLensGroupId = lensConfig.audioLensGroupId ?: run {
            Logger.warn(LOG_TAG, "No Audio Lens Group Provided in SnapchatConfig!")
            return null
        }
        return getLenses(arrayOf(audioLensGroupId)).also {
            updateNewAudioLensesAvailable(it)
        }
    }

    /**
     * Returns null without querying when no backdrop group is configured, so the backdrop flag and
     * stored ids stay as they were.
     */
    override suspend fun getBackdropLenses(): List<com.zenbelor.camera.core.lens.Lens>? {
        val backdropLensGroupId = lensConfig.backdropLensGroupId ?: run {
            Logger.warn(LOG_TAG, "No Backdrop Lens Group Provided in SnapchatConfig!")
            return null
        }
        return getLenses(arrayOf(backdropLensGroupId)).also {
            updateNewBackdropLensesAvailable(it)
        }
    }

    override fun inputFrom(
        surfaceTexture: SurfaceTexture,
        resolution: Size,
        rotation: Int,
        cameraFace: CameraFace,
        horizontalFieldOfView: Float,
        verticalFieldOfView: Float
    ) {
        // The same texture is not reconnected, even when the other arguments differ.
        if (surfaceTexture == inputTexture) return
        inputTexture = surfaceTexture

        // The previous input connection is closed right away, but the new one is assigned only
        // after the processor becomes available.
        inputCloseable.close()
        // Runs on the main dispatcher under lensJob, so the wait for attach does not block the
        // caller.
        launch {
            inputCloseable = imageProcessor.await()
                .B0(e_2.e(
                    surfaceTexture,
                    resolution.width,
                    resolution.height,
                    rotation,
                    cameraFace == CameraFace.FRONT,
                    horizontalFieldOfView,
                    verticalFieldOfView
                ))
        }
    }

    /**
     * Replaces any previous output connection with one to this surface. Before setup nothing
     * changes, and the current outputCloseable, possibly the no-op one, is returned.
     */
    override fun outputTo(surfaceTexture: SurfaceTexture): Closeable {
        requireSetup {
            Logger.debug(LOG_TAG, "$this Output to surfaceTexture")
            outputTexture = surfaceTexture

            outputCloseable.close()
            outputCloseable = cameraKitSession
                .z()
                .M(e_2.j(surfaceTexture, null, 0, 6, null))
        }

        return outputCloseable
    }

    /**
     * If the device or permission check fails, setupCompletable gets null and cameraKitSession
     * stays unset, so later calls take their not-set-up paths. Otherwise setup opens preferences,
     * builds the session from lensConfig and the arguments, and subscribes to processor events
     * before completing with this.
     */
    override fun setup(context: FragmentActivity, lifecycleOwner: LifecycleOwner, testMode: Boolean, viewStub: ViewStub?, baseView: View?, lensHintVisibilityListener: LensHintVisibilityListener?) {
        if (!supportsDevice(context)) {
            Logger.debug(LOG_TAG, "$this SnapchatLensProvider does not support this device!")
            setupCompletable.complete(null)
            return
        }

        if (context.isMissingCorePermissions()) {
            Logger.debug(LOG_TAG, "$this SnapchatLensProvider requires core permissions before setup")
            setupCompletable.complete(null)
            return
        }

        sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME, 0)
        cameraKitSession = c0_2.d(z_2.v0, context) {
            lensConfig.appId?.let { e(it) }
            c(lensConfig.apiToken)
            // The legal processor source is added only when a bypass value is configured.
            lensConfig.legalPromptBypass?.let {
                h(KEY_LEGAL_PROMPT_BYPASS, it)
                d(SnapchatLegalProcessorSource())
            }
            b(this@SnapchatLensProvider)
            a(SnapchatMediaProcessorSource(context))
            c0_2.b(this) {
                // The remote API proxy is registered only when spec ids are configured.
                if (lensConfig.remoteApiSpecIds.isNotEmpty()) {
                    a(RemoteAPIProxyService.Factory(this@SnapchatLensProvider, lensConfig.remoteApiSpecIds))
                }

                // add lens hint listener to API
                c {
                    // Hints are enabled and wired only when a listener is given, and the wrapper
                    // reads its text through setCustomLensHint.
                    lensHintVisibilityListener?.let { listener ->
                        it.setEnabled(true)
                        it.a(SnapchatHintTextViewWrapper(
                            listener,
                            ::setCustomLensHint
                        ))
                    }
                }

                // disable the media picker
                y_2.g(this) {
                    setEnabled(false)
                }
            }

            // Errors reported through this handler are logged, not rethrown.
            i { throwable ->
                Logger.error(LOG_TAG, "Snapchat Lens Error", throwable)
            }

            // The view stub is handed to the builder together with false, and only when one is
            // given.
            viewStub?.let {
                f(it, false)
            }
        }

        // Processor events drive the lens state. An a_2 event stores its lens as current and sets
        // applyingLens, while a b_2 event or the c_3.a value clears applyingLens. tearDown closes
        // this subscription.
        lensesProcessorEventsCloseable = y_2.k(cameraKitSession.W().z()) {
            Logger.debug(LOG_TAG, "$this Observed event $it")
            if (it is LensesComponent.Processor.c_2.a_2) {
                _currentLens.value = it.a()
                _applyingLens.value = true
            } else if (it is LensesComponent.Processor.c_2.b_2 ||
                it == LensesComponent.Processor.c_2.c_3.a) {
                _applyingLens.value = false
            }
        }

        // Completed last, so callers awaiting it find the session and the event subscription
        // already in place.
        setupCompletable.complete(this)
    }

    /**
     * Closes the session, both queries, both surface connections and the event subscription, then
     * releases both surfaces and cancels lensJob.
     */
    override fun tearDown() {
        Logger.debug(LOG_TAG, "$this tearDown")
        cameraKitSession.close()
        availableLensesQuery.close()
        findLensQuery.close()
        outputCloseable.close()
        inputCloseable.close()
        lensesProcessorEventsCloseable.close()
        imageProcessor = CompletableDeferred()
        setupCompletable.complete(null)

        outputTexture?.release()
        outputTexture = null
        inputTexture?.release()
        inputTexture = null

        lensJob.cancel()
    }

    /**
     * Completes the deferred that inputFrom waits on; a second processor is ignored because a
     * deferred completes only once. The returned Closeable does nothing.
     */
    override fun attach(processor: ImageProcessor): Closeable {
        imageProcessor.complete(processor)
        return Closeable {

        }
    }

    /**
     * Copies each key and value of lens.b() into the launch data with putString and reports the
     * outcome through successCallback. Before setup the callback gets false at once.
     */
    private fun applySnapchatLens(lens: LensesComponent.Lens, successCallback: ((success: Boolean) -> Unit) = {}) {
        requireSetup({ successCallback(false) }) {
            val launchData = y_2.i(LensesComponent.Lens.a_2.a) {
                lens.b().forEach { (k, v) ->
                    putString(k, v)
                }
            }

            y_2.e(cameraKitSession.W().z(), lens, launchData, successCallback)
        }
    }

    /**
     * Looks up one lens by id and group id. Each new lookup closes the one held in findLensQuery,
     * so only the latest lookup stays open. Before setup the callback receives the a_2 result at
     * once.
     */
    private fun getSnapchatLens(lens: Lens, callback: ((LensesComponent.e_2.c_2) -> Unit)) {
        requireSetup({ callback(LensesComponent.e_2.c_2.a_2.a) }) {
            findLensQuery.close()
            findLensQuery = y_2.l(
                cameraKitSession.W().i1(),
                LensesComponent.e_2.b_2.b_3(lens.id, lens.groupId),
            ) {
                callback(it)
            }
        }
    }

    /**
     * Turns the lookup and launch callbacks into a Boolean on the IO dispatcher. An a_2 lookup
     * result gives false; a b_2 result applies the lens and returns the launch outcome. Before
     * setup it returns false without touching any state.
     */
    override suspend fun applyLens(lens: com.zenbelor.camera.core.lens.Lens): Boolean {
        return suspendRequireSetup(
            dispatcher = Dispatchers.IO,
            onSetup = {
                clearNewLensesAvailable(lens)
                _applyingLens.value = true
                val completableResult = CompletableDeferred<Boolean>()
                getSnapchatLens(lens) {
                    when (it) {
                        is LensesComponent.e_2.c_2.a_2 -> {
                            completableResult.complete(false)
                            _applyingLens.value = false
                        }

                        is LensesComponent.e_2.c_2.b_2 -> {
                            // Only the first lens of the lookup result is applied.
                            applySnapchatLens(it.a().first()) { success ->
                                completableResult.complete(success)
                                _applyingLens.value = false
                            }
                        }
                    }
                }

                completableResult.await()
            },
            onNotSetup = { false }
        )
    }

    /**
     * Resets both state flows before the processor call.
     */
    override fun clearLens() {
        requireSetup {
            _applyingLens.value = false
            _currentLens.value = null
            LensesComponent.Processor.b_2.c(cameraKitSession.W().z(), null, 1, null)
        }
    }

    override val applyingLens: StateFlow<Boolean>
        get() = _applyingLens

    /**
     * Every coroutine launched here runs on the main dispatcher and ends when lensJob is
     * cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = lensJob + Dispatchers.Main

    /**
     * Same lookup as applyLens, but it maps the first lens found into the core model and keeps the
     * caller's lensType. It returns null when nothing is found or before setup.
     */
    suspend fun getLens(lens: Lens): com.zenbelor.camera.core.lens.Lens? {
        return suspendRequireSetup(
            dispatcher = Dispatchers.IO,
            onSetup = {
                val completableLens = CompletableDeferred<com.zenbelor.camera.core.lens.Lens?>()

                getSnapchatLens(lens) {
                    when (it) {
                        is LensesComponent.e_2.c_2.a_2 -> {
                            completableLens.complete(null)
                        }

                        is LensesComponent.e_2.c_2.b_2 -> {
                            completableLens.complete(toFlipLens(it.a().first(), lens.lensType))
                        }
                    }
                }

                completableLens.await()
            },
            onNotSetup = { null }
        )
    }

    /**
     * Queries the given groups and maps the result into core lenses. The lens type is chosen by
     * comparing the whole array with each configured group id. Example:
     * arrayOf(backdropLensGroupId) yields Backdrop, while an array holding two ids matches no case
     * and reaches the IllegalArgumentException.
     */
    suspend fun getLenses(lensGroupIdArray: Array<String>): List<com.zenbelor.camera.core.lens.Lens>? {
        return suspendRequireSetup(
            dispatcher = Dispatchers.IO,
            onSetup = {
                val lenses = CompletableDeferred<List<com.zenbelor.camera.core.lens.Lens>?>()
                availableLensesQuery.close()
                availableLensesQuery = y_2.l(
                    cameraKitSession.W().i1(),
                    LensesComponent.e_2.b_2.a_2(*lensGroupIdArray)
                ) {
                    when (it) {
                        is LensesComponent.e_2.c_2.a_2 -> {
                            lenses.complete(null)
                        }

                        is LensesComponent.e_2.c_2.b_2 -> {
                            // The query is closed as soon as a b_2 result arrives.
                            availableLensesQuery.close()
                            val lensType = when {
                                lensGroupIdArray.contentEquals(
                                    arrayOf(lensConfig.lensGroupId)
                                ) -> LensType.Face

                                lensGroupIdArray.contentEquals(
                                    arrayOf(lensConfig.backdropLensGroupId)
                                ) -> LensType.Backdrop

                                lensGroupIdArray.contentEquals(
                                    arrayOf(lensConfig.audioLensGroupId)
                                ) -> LensType.Audio

                                else -> {
                                    throw IllegalArgumentException("Unsupported lens type")
                                }
                            }

                            val flipLenses = toFlipLensList(it.a(), lensType)
                            lenses.complete(flipLenses)
                        }
                    }
                }

                lenses.await()
            },
            onNotSetup = { null }
        )
    }

    /**
     * Suspending counterpart of requireSetup. It switches to dispatcher and returns the chosen
     * lambda's value, so callers can await callback results away from the caller's thread.
     */
    private suspend fun <T> suspendRequireSetup(dispatcher: CoroutineDispatcher, onNotSetup: () -> T, onSetup: suspend () -> T): T {
        return withContext(dispatcher) {
            if (this@SnapchatLensProvider::cameraKitSession.isInitialized) {
                onSetup()
            } else {
                Logger.error(LOG_TAG, "SnapchatLensProvider is not setup! Call [setup(...)] with a supported device and permissions", null)
                onNotSetup()
            }
        }
    }

    val newFaceLensesAvailable: StateFlow<Boolean>
        get() = _newFaceLensesAvailable

    val newBackdropLensesAvailable: StateFlow<Boolean>
        get() = _newBackdropLensesAvailable

    val newAudioLensesAvailable: StateFlow<Boolean>
        get() = _newAudioLensesAvailable

    /**
     * Maps the Boolean to one of two mode values before passing it on; before setup it only logs.
     */
    override fun muteLenses(mute: Boolean) {
        requireSetup {
            val mode = if (mute) {
                LensesComponent.a_2.a_3.a_4.a_5.a
            } else {
                LensesComponent.a_2.a_3.a_4.b_2.a
            }
            LensesComponent.a_2.b_2.b(cameraKitSession.W().K0(), mode, null, 2, null)
        }
    }

    /**
     * Shows or hides the carousel through the session; before setup it only logs.
     */
    fun showCarousel(show: Boolean) {
        requireSetup {
            if (show) {
                LensesComponent.Carousel.b_2.c(cameraKitSession.W().W0(), null, null, 3, null)
            } else {
                LensesComponent.Carousel.b_2.e(cameraKitSession.W().W0(), null, 1, null)
            }
        }
    }

    /**
     * setup calls this to decide whether to proceed, and it does not need the session.
     */
    fun supportsDevice(context: Context): Boolean {
        return a0_2.b(context)
    }

    /**
     * The preference file name and the keys that hold each group's last fetched ids across runs.
     */
    companion object {
        private const val SHARED_PREFERENCES_NAME = "SnapLensProvider"
        private const val PRIOR_FACE_LENSES = "PriorFaceLens"
        private const val PRIOR_AUDIO_LENSES = "PriorAudioLens"
        private const val PRIOR_BACKDROP_LENSES = "PriorBackdropLens"
        private const val LOG_TAG = "SnapchatLensProvider"
        private const val KEY_LEGAL_PROMPT_BYPASS = "com.belrorix.camerakit.legal.prompt.bypass"
    }
}
