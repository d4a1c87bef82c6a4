/*
 * Bottom sheet for picking a duration from a fixed list of presets with a slider. newInstance
 * stores the starting duration in the arguments as nanoseconds, defaulting to one minute. The
 * slider puts each preset at its index times stepSize, and both the label and selectedDuration are
 * read back from the slider position. Done reports the selection to a Listener, if one is found,
 * and the close button dismisses the sheet.
 */
package com.zenbelor.core.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.zenbelor.core.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.Slider
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.nanoseconds
import kotlin.time.Duration.Companion.seconds

class TimePickerDialog: BottomSheetDialogFragment() {

    private val currentDuration: Duration by lazy {
        requireArguments().getLong(ARGUMENT_CURRENT_DURATION).nanoseconds
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sheet_time_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Slider>(R.id.slider).apply {
            // One slider step per preset duration
            stepSize = 1f / (stepDurations.size - 1)
            // The starting value is the index of the preset that matches the current duration,
            // times stepSize. For example, 60 s is index 3, so the value is 3/9.
            value = stepDurations.indexOfFirst { it.inWholeNanoseconds == currentDuration.inWholeNanoseconds }
                .toFloat() * stepSize

            updateDurationLabel()

            addOnChangeListener { _, _, _ ->
                updateDurationLabel()
            }
        }

        requireView().findViewById<TextView>(R.id.doneButton)
            .setOnClickListener {
                listener?.onDurationSelected(selectedDuration)
            }

        requireView().findViewById<ImageButton>(R.id.closeButton)
            .setOnClickListener {
                dismiss()
            }
    }

    /**
     * This is looked up on every access and is null when the parent fragment, or the activity if
     * there is none, does not implement Listener. In that case Done does nothing.
     */
    val listener: Listener?
        get() = (parentFragment ?: requireActivity()) as? Listener

    private fun updateDurationLabel() {
        val duration = selectedDuration
        // toComponents splits the duration into whole minutes and the remaining seconds, for
        // example 90 s becomes 1 and 30.
        duration.toComponents { minutes, seconds, _ ->
            requireView().findViewById<TextView>(R.id.currentDuration).text = String.format(getString(R.string.duration_format), minutes, seconds)
        }
    }

    val selectedDuration: Duration
        get() {
            val slider = requireView().findViewById<Slider>(R.id.slider)
            // Rounding absorbs float error when dividing, for example 0.3333 / 0.1111 rounds to
            // index 3, which is 60 s.
            val index = (slider.value / slider.stepSize).roundToInt()
            return stepDurations[index]
        }

    interface Listener {
        fun onDurationSelected(duration: Duration)
    }

    companion object {

        /**
         * Ten presets, from 15 s up to 10 min. The default of one minute is among them.
         */
        private val stepDurations = listOf(15, 30, 45, 60, 90, 120, 150, 180, 300, 600)
            .map { it.seconds }

        private const val ARGUMENT_CURRENT_DURATION = "ARGUMENT_CURRENT_DURATION"

        val defaultDuration = 1.minutes

        fun newInstance(
            duration: Duration?
        ) = TimePickerDialog().apply {
            arguments = Bundle().apply {
                // The duration is stored as whole nanoseconds and read back lazily by
                // currentDuration.
                putLong(ARGUMENT_CURRENT_DURATION, (duration ?: defaultDuration).inWholeNanoseconds)
            }
        }
    }
}
