/*
 * Keeps camera screen state in LiveData and passes preview-refresh and show-buttons events to
 * weakly held UI listeners. Errors, the enabled flag and the camera state are posted, so any
 * thread can send them. The recording and ready flags are set directly, so they need the main
 * thread.
 */
package com.zenbelor.recorder.core.ui.recorders.camera

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.camera.cameramanager.CameraManager
import com.zenbelor.recorder.core.dynamic.LensProvider
import com.zenbelor.recorder.core.view.live.LiveViewGroup
import java.lang.ref.WeakReference

class CameraViewModel : ViewModel(), CameraStateProvider {

    override val recordingState = MutableLiveData<Boolean>()
    override val readyState = MutableLiveData<Boolean>()
    override val cameraState = MutableLiveData<CameraManager.CameraState.State>()
    override val errors = MutableLiveData<Throwable>()
    /**
     * Only enabledState starts with a value, which is true; the other state holders stay empty
     * until first set.
     */
    override val enabledState = MutableLiveData<Boolean>().apply { value = true }

    private val lensProvider = MutableLiveData<LensProvider>()
    /**
     * Weak references let listeners be collected without unregistering, and cleared entries are
     * skipped when notifying. Adding the same listener twice delivers each event twice.
     */
    private val listeners = mutableListOf<WeakReference<CameraUiListener>>()
    private val metadata = mutableMapOf<Int, LiveViewGroup.Metadata>()

    fun addListener(listener: CameraUiListener) {
        listeners.add(WeakReference(listener))
    }

    fun getLensProvider(): LiveData<LensProvider> = lensProvider

    fun getMetadata(index: Int): LiveViewGroup.Metadata? = metadata[index]

    fun postError(error: Throwable) {
        errors.postValue(error)
    }

    fun setEnabled(enabled: Boolean) {
        enabledState.postValue(enabled)
    }

    fun postCameraState(state: CameraManager.CameraState.State) {
        cameraState.postValue(state)
    }

    fun setRecordingState(recordingState: Boolean) {
        this.recordingState.value = recordingState
    }

    fun setReadyState(readyState: Boolean) {
        this.readyState.value = readyState
    }

    fun setLensProvider(context: Context, lensProvider: LensProvider?) {
        // A null provider, or one whose supportsDevice check fails for this context, is stored as
        // null.
        this.lensProvider.value = lensProvider?.takeIf { it.supportsDevice(context) }
    }

    fun notifyShowAllButtons() {
        // This calls showAllButtons with its default argument, so each live listener receives
        // showAll = false.
        listeners.forEach { it.get()?.showAllButtons() }
    }

    fun notifyPreviewRefresh() {
        listeners.forEach { it.get()?.onPreviewRefresh() }
    }

    fun putMetadata(metadata: LiveViewGroup.Metadata, index: Int) {
        // A new entry replaces any existing metadata at the same index.
        this.metadata[index] = metadata
    }
}
