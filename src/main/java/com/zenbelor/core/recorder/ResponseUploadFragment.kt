/*
 * Shows the progress of a response upload, driven by the upload-progress stream of the
 * activity-scoped RecorderViewModel. The student name, selfie and video file come from the
 * arguments bundle built by newInstance. Each progress update sets the bar and percent text and
 * restarts a 30-second timer; if the timer runs out, a "too long" message appears. The toolbar's
 * retry button calls back into the view model, and its save button, shown only when a video file
 * exists, copies the video to the Downloads folder.
 */
package com.zenbelor.core.recorder

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zenbelor.core.StringResources
import com.zenbelor.core.extension.asyncDownloadToDownloadsFolder
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.loadImage
import com.zenbelor.core.extension.observe
import com.zenbelor.core.extension.show
import com.zenbelor.core.extension.showDelayed
import com.zenbelor.core.extension.viewLifecycleProperty
import hc.FragmentResponseUploadBinding
import hc.ResponseUploadToolbarBinding
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class ResponseUploadFragment : ZenbelorPreferences() {

    private var binding by viewLifecycleProperty<FragmentResponseUploadBinding>()
    private lateinit var responseUploadToolbarBinding: ResponseUploadToolbarBinding

    /**
     * Holds the pending too-long timer. It is replaced on each progress update and disposed in
     * onStop.
     */
    private var timeoutDisposable: Disposable? = null

    /**
     * Read lazily from the arguments; it is null if the key is missing.
     */
    private val studentName: String? by lazy { arguments?.getString(ARGUMENT_STUDENT_NAME) }
    /**
     * The safe cast yields null when the stored value is absent or not a File.
     */
    private val selfieFile: File? by lazy { arguments?.getSerializable(ARGUMENT_SELFIE_FILE) as? File }
    private val videoFile: File? by lazy { arguments?.getSerializable(ARGUMENT_VIDEO_FILE) as? File }
    private val viewModel by activityViewModels<RecorderViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Shows 0% before the first update arrives, and also starts the first timeout window.
        updateProgress(0f)

        viewModel.getUploadProgress().observe(this, ::updateProgress)

        // A trailing period is stripped, so "Sam." becomes "Sam". A null name falls back to the
        // generic uploading text.
        binding.uploadingTextView.text =
            studentName?.let { getString(StringResources.uploading_response_of_student, it.removeSuffix(".")) }
                ?: getString(StringResources.uploading_response)
        binding.uploadingTextView.showDelayed(500)
        binding.uploadingTextView.requestFocus()

        selfieFile?.let { binding.selfieImageView.loadImage(it, isCircular = true) }
        // The elvis branch hides the save button when no video file was passed.
        videoFile?.let { file ->
            responseUploadToolbarBinding.saveVideoButton.show()
            responseUploadToolbarBinding.saveVideoButton.setOnClickListener { saveFile(file) }
        } ?: responseUploadToolbarBinding.saveVideoButton.hide()

        responseUploadToolbarBinding.retryButton.setOnClickListener { viewModel.retryUpload() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        FragmentResponseUploadBinding.inflate(inflater, container, false).also { binding = it }
        // The toolbar views are bound from the fragment's own root, so they must live inside this
        // layout.
        responseUploadToolbarBinding = ResponseUploadToolbarBinding.bind(binding.root)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Stops a pending timer from firing after the fragment stops; none restarts until the next
        // progress update.
        timeoutDisposable?.dispose()
    }

    @SuppressLint("CheckResult")
    private fun saveFile(file: File) {
        file.asyncDownloadToDownloadsFolder(requireContext())
    }

    private fun updateProgress(progress: Float) {
        binding.progressBar.max = 100

        // Progress is a fraction, so 0.456 becomes 45.6 and rounds to 46 against a max of 100.
        val progressAmount = (progress * 100).roundToInt()
        // The animated setProgress overload exists only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(progressAmount, true)
        } else {
            binding.progressBar.progress = progressAmount
        }

        startTooLongTimer()
        val progressString = progressAmount.toString()
        binding.progressTextView.text = getString(StringResources.upload_progress_percent, progressString)
    }

    // Shows the "taking too long" message if no progress update arrives within 30 seconds.
    private fun startTooLongTimer() {
        // Cancelling the previous timer makes each update restart the 30-second window instead of
        // stacking timers.
        timeoutDisposable?.dispose()
        timeoutDisposable =
            Completable.timer(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::showTooLongMessage)
    }

    private fun showTooLongMessage() {
        binding.tooLongTextView.show()
    }

    companion object {
        private const val ARGUMENT_STUDENT_NAME = "ARGUMENT_STUDENT_NAME"
        private const val ARGUMENT_SELFIE_FILE = "ARGUMENT_SELFIE_FILE"
        private const val ARGUMENT_VIDEO_FILE = "ARGUMENT_VIDEO_FILE"

        /**
         * Values go into the arguments bundle so the lazy properties above can read them back when
         * the fragment is recreated.
         */
        fun newInstance(studentName: String?, selfieFile: File?, videoFile: File?) =
            ResponseUploadFragment().apply {
                arguments = Bundle().also {
                    it.putString(ARGUMENT_STUDENT_NAME, studentName)
                    it.putSerializable(ARGUMENT_SELFIE_FILE, selfieFile)
                    it.putSerializable(ARGUMENT_VIDEO_FILE, videoFile)
                }
            }
    }
}
