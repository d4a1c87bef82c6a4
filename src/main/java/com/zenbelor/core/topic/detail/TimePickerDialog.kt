/*
 * Bottom sheet that lets the user pick one of ten fixed durations with a slider mapped onto the
 * range 0 to 1. The starting position comes from a nanosecond argument built by createArguments,
 * falling back to two minutes. The label is refreshed from selectedDuration as the slider moves.
 * Confirm posts the chosen duration in nanoseconds through setPreviousResult and then calls q0,
 * while cancel only calls q0.
 */
package com.zenbelor.core.topic.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.R
import com.zenbelor.core.databinding.ViewTimePickerBinding
import com.zenbelor.core.extension.setPreviousResult
import com.zenbelor.core.extension.viewLifecycleProperty
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.Slider
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds

class TimePickerDialog : BottomSheetDialogFragment() {

    private var binding by viewLifecycleProperty<ViewTimePickerBinding>()

    private val currentDuration by lazy {
        // requireArguments throws if no bundle was set. A missing key reads as 0, which matches no
        // option and so takes the default path below.
        requireArguments().getLong(ARGUMENT_CURRENT_DURATION).nanoseconds
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewTimePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The slider runs from 0 to 1 with one step per duration option
        binding.timePickerSlider.stepSize = 1F / (durationOptions.size - 1)
        // With ten options, stepSize is 1/9. An argument of 45s matches index 2, giving a slider
        // value of 2/9. An unmatched argument falls back to 120s at index 5.
        val initialDurationOptionsIndex = durationOptions.indexOfFirst { it.inWholeNanoseconds == currentDuration.inWholeNanoseconds }.takeIf { it >= 0 }
            ?: durationOptions.indexOfFirst { it.inWholeNanoseconds == defaultDuration.inWholeNanoseconds }
        binding.timePickerSlider.value = initialDurationOptionsIndex * binding.timePickerSlider.stepSize
        // Runs before the change listener is attached, so the first label reflects the starting
        // option.
        updateDurationLabel()
        binding.timePickerSlider.h(::onSliderChanged)
        binding.confirmButton.setOnClickListener(::onConfirmClick)
        binding.cancelButton.setOnClickListener(::onCancelClick)
    }

    /**
     * Dividing by stepSize and rounding absorbs float error. For example, 0.5556 / 0.1111 rounds
     * to 5, which is 120s. This reads binding, so it is only usable while the view exists.
     */
    val selectedDuration: Duration
        get() = durationOptions[(binding.timePickerSlider.value / binding.timePickerSlider.stepSize).roundToInt()]

    private fun onSliderChanged(ignoredSlider: Slider, ignoredValue: Float, ignoredFromUser: Boolean) {
        updateDurationLabel()
    }

    private fun onConfirmClick(ignoredView: View) {
        // The result is set before q0 navigates away.
        sendResult()
        q0()
    }

    private fun onCancelClick(ignoredView: View) {
        // Cancel posts no result, so the previous screen keeps its value.
        q0()
    }

    private fun sendResult() {
        setPreviousResult(RESULT_KEY_SELECTED_DURATIO, selectedDuration.inWholeNanoseconds)
    }

    private fun updateDurationLabel() {
        // nanos is ignored, and sub-second parts are dropped. For example, 90s formats with 1 and
        // 30.
        selectedDuration.toComponents { minutes, seconds, nanos ->
            binding.durationTextView.text =
                getString(R.string.duration_format).format(minutes, seconds)
        }
    }

    override fun q0() {
        findNavController().W()
    }

    companion object {
        /**
         * The fallback index lookup depends on 120 seconds being present in this list.
         */
        private val durationOptions = listOf(15, 30, 45, 60, 90, 120, 150, 180, 300, 600).map { it.seconds }
        val defaultDuration = 2.minutes

        private const val ARGUMENT_CURRENT_DURATION = "ARGUMENT_CURRENT_DURATION"
        private const val RESULT_KEY_SELECTED_DURATIO = "RESULT_KEY_SELECTED_DURATIO"

        fun createArguments(duration: Duration?): Bundle {
            val bundle = Bundle()
            // A null duration is stored as the default, in nanoseconds, which matches how
            // currentDuration decodes it.
            bundle.putLong(ARGUMENT_CURRENT_DURATION, (duration ?: defaultDuration).inWholeNanoseconds)
            return bundle
        }
    }
}
