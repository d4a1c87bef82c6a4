/*
 * Adapts a camera-kit session to the app's LensProvider contract. setup builds the session only on
 * a supported device with granted permissions, then completes setupCompletable; after that, lens
 * queries, applying or clearing a lens, the carousel and output surfaces all run against that
 * session. Lookups switch to Dispatchers.IO through suspendRequireSetup and turn callback results
 * into CompletableDeferred values that the caller awaits. Input wiring waits for an ImageProcessor
 * handed in through attach, while a processor-event subscription keeps the current-lens and
 * applying flows updated. Every query or connection is held as a Closeable that is closed before
 * it is replaced and again in tearDown.
 */
package com.zenbelor.recorder.lens.snapchat

import android.content.Context
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.util.Size
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.zenbelor.camera.cameramanager.CameraManager
import com.zenbelor.recorder.core.dynamic.LensProvider
import com.zenbelor.recorder.core.model.Lens
import com.zenbelor.recorder.core.utils.PermissionUtils
import com.zenbelor.recorder.core.view.ViewCallback
import com.zenbelor.recorder.lens.R
import com.belrorix.camerakit.ImageProcessor
import com.belrorix.camerakit.c_2
import com.belrorix.camerakit.lenses.LensesComponent
import com.belrorix.camerakit.lenses.g_2
import com.belrorix.camerakit.r_2
import com.belrorix.camerakit.s_2
import com.belrorix.camerakit.t_2
import com.belrorix.camerakit.u_2
import logging.ErrorLogger
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Serves callers as their LensProvider, as its own coroutine scope for input wiring, and as
 * u_2<ImageProcessor>, whose attach hands over the processor.
 */
class SnapchatLensProvider : LensProvider, CoroutineScope, u_2<ImageProcessor> {

    companion object {
        private const val SHARED_PREFERENCES_NAME = "SnapLensProvider"
        private const val PRIOR_FACE_LENSES = "PriorFaceLens"
        private const val HAS_CUSTOM_BACKGROUND = "has_custom_background"
        private const val LENS_GROUP_ID = "5643233145126912"
        private const val BACKDROP_LENS_GROUP_ID = "c8646711-156d-45af-95ad-e443c53c5e3a"
        private const val DEVELOPMENT_LENS_GROUP_ID = "5668211466960896"
        private const val DEVELOPMENT_BACKDROP_LENS_GROUP_ID = "5754207139266560"
    }

    /**
     * Assigned only in the supported, permitted branch of setup, and both setup guards check
     * isInitialized on it before any use.
     */
    private lateinit var cameraKitSession: r_2
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Each handle starts as a no-op Closeable, so close() can be called before the first real
     * handle is assigned and again in tearDown.
     */
    private var availableLensesQuery: Closeable = Closeable { }
    private var findLensQuery: Closeable = Closeable { }
    private var outputCloseable: Closeable = Closeable { }
    private var inputCloseable: Closeable = Closeable { }
    private var lensesProcessorEventsCloseable = Closeable { }
    private var inputTexture: SurfaceTexture? = null
    private var outputTexture: SurfaceTexture? = null
    /**
     * Completed by attach; inputFrom suspends on it, so input wiring can't finish before a
     * processor is attached.
     */
    private var imageProcessor: CompletableDeferred<ImageProcessor> = CompletableDeferred()
    /**
     * Completes with this provider once setup succeeds, or with null when the device is
     * unsupported or a permission is denied.
     */
    override val setupCompletable: CompletableDeferred<LensProvider?> = CompletableDeferred()

    private val lensJob = SupervisorJob()

    /**
     * Pending inputFrom launches run on Main under lensJob, so cancelling lensJob in tearDown
     * stops them; being a SupervisorJob, one failed child does not cancel its siblings.
     */
    override val coroutineContext: CoroutineContext
        get() = lensJob + Dispatchers.Main

    private val _newFaceLensesAvailable: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    override val newFaceLensesAvailable: StateFlow<Boolean>
        get() = _newFaceLensesAvailable

    private val _applyingLens: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    override val applyingLens: StateFlow<Boolean>
        get() = _applyingLens

    /**
     * Written by processor events subscribed in setup and reset to null by clearLens.
     */
    private val _currentLens: MutableStateFlow<LensesComponent.c_2?> = MutableStateFlow(null)

    /**
     * Returns the hint only when the current lens's b() map holds has_custom_background set to
     * "true" in any letter case; no lens, no key, or any other value gives null. LensHintUpdater
     * receives this as a function reference.
     */
    fun setCustomLensHint(context: Context?): String? =
        if (_currentLens.value?.b()?.get(HAS_CUSTOM_BACKGROUND).toBoolean()) {
            context?.resources?.getString(R.string.lensHintCustomBackgroundLens)
        } else {
            null
        }

    override suspend fun applyLens(lens: Lens): Boolean = suspendRequireSetup(Dispatchers.IO, { false }) {
        // Drops the new-face-lenses flag if this lens id is already in the saved set.
        clearNewFaceLensesAvailable(lens)
        // Bridges the callback-based lookup into the suspending result.
        val completable = CompletableDeferred<Boolean>()
        getSnapchatLens(lens) { snapchatLens ->
            when (snapchatLens) {
                is LensesComponent.e_2.c_2.a_2 -> completable.complete(false)

                is LensesComponent.e_2.c_2.b_2 -> {
                    // single() throws unless the b_2 result holds exactly one lens.
                    applySnapchatLens(snapchatLens.a().single()) { completable.complete(it) }
                }
            }
        }
        completable.await()
    }

    override fun clearLens() = requireSetup<Unit> {
        // Clearing the field first makes setCustomLensHint return null from here on.
        _currentLens.value = null
        LensesComponent.Processor.b_2
            .a(cameraKitSession.S().z(), null, 1, null)
    }

    /**
     * The development flag only selects which backdrop group id is queried.
     */
    override suspend fun getBackdropLenses(development: Boolean): List<Lens>? =
        getLenses(if (development) DEVELOPMENT_BACKDROP_LENS_GROUP_ID else BACKDROP_LENS_GROUP_ID)

    override suspend fun getFaceLenses(development: Boolean): List<Lens>? =
        getLenses(if (development) DEVELOPMENT_LENS_GROUP_ID else LENS_GROUP_ID).apply {
            // Updates the flag and saves these ids as the prior set, so a second call returning
            // the same list reports false.
            updateNewFaceLensesAvailable(this)
        }

    override suspend fun getLens(lens: Lens): Lens? = suspendRequireSetup(Dispatchers.IO, { null }) {
        val completable = CompletableDeferred<Lens?>()
        getSnapchatLens(lens) { snapchatLens ->
            when (snapchatLens) {
                is LensesComponent.e_2.c_2.a_2 -> completable.complete(null)

                is LensesComponent.e_2.c_2.b_2 -> {
                    completable.complete(snapchatLens.a().single().toZenbeLorLens())
                }
            }
        }
        completable.await()
    }

    override suspend fun getLenses(
        vararg lensGroupIdArray: String
    ): List<Lens>? = suspendRequireSetup(Dispatchers.IO, { null }) {
        val completable = CompletableDeferred<List<Lens>?>()
        // Only one list query is kept; starting a new one closes the previous handle.
        availableLensesQuery.close()
        availableLensesQuery =
            g_2.f(
                cameraKitSession
                    .S()
                    .A1(),
                LensesComponent
                    .e_2
                    .b_2
                    .a_2(*lensGroupIdArray)
            ) {
                when (it) {
                    is LensesComponent.e_2.c_2.a_2 -> completable.complete(null)

                    is LensesComponent.e_2.c_2.b_2 -> {
                        // A b_2 result closes the query so it delivers nothing further; an a_2
                        // result leaves it open until the next getLenses or tearDown.
                        availableLensesQuery.close()
                        completable.complete(it.a().toZenbeLorLens())
                    }
                }
            }
        completable.await()
    }

    override fun inputFrom(
        surfaceTexture: SurfaceTexture,
        resolution: Size,
        rotation: Int,
        cameraFacing: CameraManager.CameraFacing,
        horizontalFieldOfView: Float,
        verticalFieldOfView: Float
    ) {
        // Re-wiring the same texture object is skipped, so repeated calls with an unchanged
        // surface are cheap.
        if (surfaceTexture == inputTexture) {
            return
        }
        inputTexture = surfaceTexture

        // The old input connection is closed right away, before the new one exists.
        inputCloseable.close()
        // Runs on Main under lensJob and waits for attach, so inputCloseable is replaced only once
        // a processor is available.
        launch {
            // The facing check gives true for the front camera and false otherwise.
            inputCloseable = imageProcessor.await().A(
                c_2.c(
                    surfaceTexture,
                    resolution.width,
                    resolution.height,
                    rotation,
                    cameraFacing == CameraManager.CameraFacing.FRONT,
                    horizontalFieldOfView,
                    verticalFieldOfView
                )
            )
        }
    }

    /**
     * When not set up, the block is skipped and whatever outputCloseable already held is returned,
     * initially the no-op handle.
     */
    override fun outputTo(surfaceTexture: SurfaceTexture): Closeable {
        requireSetup {
            ErrorLogger.debug("$this Output to surfaceTexture")
            outputTexture = surfaceTexture
            // Closing the previous output first keeps a single output connection at a time.
            outputCloseable.close()
            outputCloseable = cameraKitSession.z().q(
                c_2.f(surfaceTexture, null, 0, 6, null)
            )
        }
        return outputCloseable
    }

    override fun setup(
        context: FragmentActivity,
        lifecycleOwner: LifecycleOwner,
        shouldEnableLensHint: Boolean,
        viewStub: ViewStub?,
        lensView: View?,
        lensHintVisibilityListener: ViewCallback?
    ) {
        // The device check runs before the permission check, and either failure completes
        // setupCompletable with null and leaves the session unassigned.
        if (!supportsDevice(context)) {
            ErrorLogger.debug("$this SnapchatLensProvider does not support this device!")
            setupCompletable.complete(null)
        } else if (PermissionUtils.hasDeniedPermission(context)) {
            ErrorLogger.debug("$this SnapchatLensProvider requires core permissions before setup")
            setupCompletable.complete(null)
        } else {
            // Holds the prior face-lens id set used by the new-lens flag.
            sharedPreferences =
                context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

            // Session errors go to ErrorLogger, and this provider is passed to builder.b alongside
            // a gallery source.
            cameraKitSession = t_2.b(r_2.Q, context) { builder ->
                builder.e { ErrorLogger.error(it, "Snapchat Lens Error") }
                builder.b(this@SnapchatLensProvider)
                builder.a(GalleryPickerSource(context))

                // The view stub is passed on only when the caller supplied one.
                viewStub?.let { builder.d(it, false) }

                t_2.a(builder) { lensesConfig ->
                    lensesConfig.a { lensHintPlugin ->
                        lensHintVisibilityListener?.let {
                            // The hint plugin is enabled only when a visibility listener is given.
                            lensHintPlugin.setEnabled(true)
                            lensHintPlugin.c(
                                LensHintUpdater(
                                    it,
                                    ::setCustomLensHint,
                                    context
                                )
                            )
                        }
                    }
                    // Media picker stays disabled
                    g_2.b(lensesConfig) { it.setEnabled(false) }
                }
            }

            // a_2 events store the event's lens and mark applying; b_2 and c_3.a events clear
            // applying; other events are only logged.
            lensesProcessorEventsCloseable =
                g_2.e(cameraKitSession.S().z()) {
                    ErrorLogger.debug("$this Observed event $it")
                    when (it) {
                        is LensesComponent.Processor.c_2.a_2 -> {
                            _currentLens.value = it.a()
                            _applyingLens.value = true
                        }

                        is LensesComponent.Processor.c_2.b_2,
                        LensesComponent.Processor.c_2.c_3.a -> {
                            _applyingLens.value = false
                        }
                    }
                }

            // Completed only after both the session and the event subscription exist.
            setupCompletable.complete(this)
        }
    }

    override fun showCarousel(show: Boolean) = requireSetup {
        with(cameraKitSession.S()) {
            // The show flag chooses between Carousel.b_2.a and Carousel.b_2.b on the same h1()
            // target.
            if (show) {
                LensesComponent.Carousel.b_2
                    .a(h1(), null, null, 3, null)
            } else {
                LensesComponent.Carousel.b_2
                    .b(h1(), null, 1, null)
            }
        }
    }

    override fun supportsDevice(context: Context): Boolean =
        s_2.b(context)

    /**
     * Closes every handle and cancels lensJob; the session stays assigned, so the setup guards
     * still pass after teardown.
     */
    override fun tearDown() {
        ErrorLogger.debug("$this tearDown")
        availableLensesQuery.close()
        findLensQuery.close()
        outputCloseable.close()
        inputCloseable.close()
        lensesProcessorEventsCloseable.close()
        // Only the output texture is released here; the input texture is left to its owner.
        outputTexture?.release()
        outputTexture = null
        lensJob.cancel()
    }

    /**
     * Completing the deferred releases any waiting inputFrom, and closing the returned handle runs
     * tearDown.
     */
    override fun attach(processor: ImageProcessor): Closeable {
        imageProcessor.complete(processor)
        return Closeable { tearDown() }
    }

    /**
     * Maps id, group and name directly, stores a() as data and cleans the preview string into a
     * URI.
     */
    private fun LensesComponent.c_2.toZenbeLorLens() =
        Lens(
            id = id,
            groupId = groupId,
            name = name,
            data = a(),
            lensPreviewSource = c().toString().getUriFromPreview()
        )

    private fun List<LensesComponent.c_2>.toZenbeLorLens(): List<Lens> =
        this.map { it.toZenbeLorLens() }

    private fun String?.getUriFromPreview() =
        this?.replace("Image(uri='", "")?.replace("')", "")

    private fun clearNewFaceLensesAvailable(lens: Lens) {
        val faceLenses = sharedPreferences.getStringSet(PRIOR_FACE_LENSES, setOf())
        // This path can only clear the flag; setting it happens in updateNewFaceLensesAvailable.
        if (faceLenses?.contains(lens.id) == true) _newFaceLensesAvailable.value = false
    }

    private fun updateNewFaceLensesAvailable(lenses: List<Lens>?) {
        val ids = lenses.orEmpty().map(Lens::id).toSet()
        val faceLenses = sharedPreferences.getStringSet(PRIOR_FACE_LENSES, setOf())
        // True only for a non-empty list containing some id not saved before: saved {a,b} with
        // fetched [a,b,c] gives true, fetched [a] gives false, an empty saved set with any fetched
        // lens gives true, and a null or empty list gives false.
        _newFaceLensesAvailable.value =
            (lenses?.isNotEmpty() == true) && (faceLenses.isNullOrEmpty() || !faceLenses.containsAll(
                ids
            ))
        // Overwrites the saved set with the current ids, so ids no longer fetched are forgotten.
        sharedPreferences.edit()
            .putStringSet(PRIOR_FACE_LENSES, ids.toSet()).apply()
    }

    private fun applySnapchatLens(
        lens: LensesComponent.c_2,
        callback: (Boolean) -> Unit = {}
    ) = requireSetup(
        { callback(false) }
    ) {
        // Copies every key and value from the lens's b() map into the launch data.
        val launchData = g_2.c(LensesComponent.c_2.a_2.a) { launchDataBuilder ->
            lens.b().forEach { entry ->
                launchDataBuilder.putString(entry.key, entry.value)
            }
        }
        // The callback receives the apply outcome; when not set up it gets false instead.
        g_2.a(
            cameraKitSession.S().z(),
            lens,
            launchData,
            callback
        )
    }

    private fun getSnapchatLens(
        lens: Lens,
        callback: (LensesComponent.e_2.c_2) -> Unit
    ) = requireSetup(
        { callback(LensesComponent.e_2.c_2.a_2.a) }
    ) {
        // Only one find query is kept; this one is not closed in its callback, so it stays open
        // until the next lookup or tearDown.
        findLensQuery.close()
        // Looks the lens up by both its id and its group id.
        findLensQuery = g_2.f(
            cameraKitSession.S().A1(),
            LensesComponent
                .e_2
                .b_2
                .b_3(lens.id, lens.groupId)
        ) { callback(it) }
    }

    // Runs onSetup once the camera kit session exists, otherwise logs and falls back to onNotSetup
    private fun <T> requireSetup(
        onNotSetup: (() -> T)? = null,
        onSetup: () -> T
    ) {
        if (::cameraKitSession.isInitialized) {
            onSetup()
        } else {
            ErrorLogger.warn(
                "SnapchatLensProvider is not setup! " +
                    "Call [setup(...)] with a supported device and permissions"
            )
            onNotSetup?.invoke()
        }
    }

    /**
     * Unlike requireSetup, this switches to the given dispatcher, checks setup there and returns
     * the chosen branch's value.
     */
    private suspend fun <R> suspendRequireSetup(
        dispatcher: CoroutineDispatcher,
        onNotSetup: () -> R,
        onSetup: suspend () -> R
    ): R {
        return withContext(dispatcher) {
            return@withContext if (::cameraKitSession.isInitialized) {
                onSetup()
            } else {
                ErrorLogger.warn(
                    "SnapchatLensProvider is not setup! " +
                        "Call [setup(...)] with a supported device and permissions"
                )
                onNotSetup()
            }
        }
    }
}
