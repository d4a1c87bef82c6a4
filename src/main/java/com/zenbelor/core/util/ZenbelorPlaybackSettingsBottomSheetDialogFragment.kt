/*
 * Shows a bottom sheet of playback settings with three panels: a summary, a speed list, and an
 * extended panel with save actions. onViewCreated picks the first panel from the constructor's
 * openToState, and the summary rows switch panels by toggling the visibility of view groups in one
 * inflated layout. Speed buttons write the chosen speed to a view model scoped to the host
 * activity, so the choice outlives this sheet. The save button passes the constructor's response
 * to that view model. Dismissal is reported to an optional DismissListener.
 */
package com.zenbelor.core.util

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import com.zenbelor.core.ColorResourceIds
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.core.StringResourceIds
import com.zenbelor.core.feed.PlaybackSettingsState
import com.zenbelor.model.ResponseV5
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import viewmodel.ViewModelFactory

class ZenbelorPlaybackSettingsBottomSheetDialogFragment(
    private val listener: DismissListener? = null,
    private val response: ResponseV5? = null,
    private val openToState: PlaybackSettingsState = PlaybackSettingsState.IdleState
) : BottomSheetDialogFragment() {

    /**
     * Must be set before viewModel is first read; the delegate is lazy and is first read in
     * onCreateView.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so the speed is read from and written to the same instance other
     * screens of that activity use.
     */
    private val viewModel: PlaybackSettingsViewModel by activityViewModels { viewModelFactory }

    /**
     * Uses the fragment's view, which is null until onCreateView returns, so this runs from
     * onViewCreated and click handlers; with a null view every step is skipped.
     */
    private fun showSummary() {
        view?.findViewById<Group>(ResourceIdsMain.playback_options_summary_content_group)?.visibility =
            View.VISIBLE
        view?.findViewById<TextView>(ResourceIdsMain.playback_options_close_button)?.visibility =
            View.VISIBLE
        // The speed's getString() yields a string resource id; for FAST the label becomes
        // playback_speed_summary formatted with FAST's string. A null speed or id leaves the label
        // unchanged.
        viewModel.getPlaybackSpeed().value?.getString()?.let {
            view?.findViewById<TextView>(ResourceIdsMain.playback_speed_label)?.text =
                getString(StringResourceIds.playback_speed_summary, getString(it))
        }

        view?.findViewById<LinearLayout>(ResourceIdsMain.playback_options_speed_content)?.visibility =
            View.GONE
        view?.findViewById<Group>(ResourceIdsMain.playback_options_advanced_content_group)?.visibility =
            View.GONE
        view?.findViewById<ConstraintLayout>(ResourceIdsMain.save_content_group)?.visibility = View.GONE
    }

    /**
     * Leaves the close button, advanced group and save group as they were, so it only swaps the
     * summary for the speed list.
     */
    private fun showSpeedOptions() {
        view?.findViewById<Group>(ResourceIdsMain.playback_options_summary_content_group)?.visibility =
            View.GONE
        view?.findViewById<LinearLayout>(ResourceIdsMain.playback_options_speed_content)?.visibility =
            View.VISIBLE
    }

    /**
     * Hides the close button too, leaving the save group's cancel and save buttons as the ways out
     * of this panel.
     */
    private fun showExtendedOptions() {
        view?.findViewById<Group>(ResourceIdsMain.playback_options_summary_content_group)?.visibility =
            View.GONE
        view?.findViewById<TextView>(ResourceIdsMain.playback_options_close_button)?.visibility =
            View.GONE
        view?.findViewById<Group>(ResourceIdsMain.playback_options_advanced_content_group)?.visibility =
            View.VISIBLE
        view?.findViewById<ConstraintLayout>(ResourceIdsMain.save_content_group)?.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        zf.a_2.b(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the dialog attaches the returned view itself.
        val view = inflater.inflate(LayoutResources.fragment_playback_settings_bottom_sheet, container, false)

        view.findViewById<ConstraintLayout>(ResourceIdsMain.playback_options_summary_speed_row)
            ?.setOnClickListener { showSpeedOptions() }

        view.findViewById<ConstraintLayout>(ResourceIdsMain.playback_options_summary_extended_row)
            ?.setOnClickListener { showExtendedOptions() }

        view.findViewById<TextView>(ResourceIdsMain.playback_options_close_button)?.setOnClickListener {
            D0()
        }

        // Each speed button stores its speed in the shared view model before calling D0, so the
        // value is set even if the sheet goes away.
        view.findViewById<Button>(ResourceIdsMain.playback_options_speed_slow)?.setOnClickListener {
            viewModel.setPlaybackSpeed(PlaybackSettingsState.PlaybackSpeed.SLOW)
            D0()
        }
        view.findViewById<Button>(ResourceIdsMain.playback_options_speed_normal)?.setOnClickListener {
            viewModel.setPlaybackSpeed(PlaybackSettingsState.PlaybackSpeed.NORMAL)
            D0()
        }
        view.findViewById<Button>(ResourceIdsMain.playback_options_speed_fast)?.setOnClickListener {
            viewModel.setPlaybackSpeed(PlaybackSettingsState.PlaybackSpeed.FAST)
            D0()
        }
        view.findViewById<Button>(ResourceIdsMain.playback_options_speed_faster)?.setOnClickListener {
            viewModel.setPlaybackSpeed(PlaybackSettingsState.PlaybackSpeed.FASTER)
            D0()
        }
        view.findViewById<Button>(ResourceIdsMain.playback_options_speed_fastest)?.setOnClickListener {
            viewModel.setPlaybackSpeed(PlaybackSettingsState.PlaybackSpeed.FASTEST)
            D0()
        }

        // Lets links in the label's text respond to taps.
        view.findViewById<TextView>(ResourceIdsMain.save_content_group_label)?.movementMethod =
            LinkMovementMethod.getInstance()

        view.findViewById<Button>(ResourceIdsMain.save_content_cancel_button)?.setOnClickListener {
            D0()
        }
        view.findViewById<Button>(ResourceIdsMain.save_content_save_button)?.setOnClickListener {
            // response may be null when the constructor was given none; it is passed on unchecked.
            viewModel.saveResponse(response)
            D0()
            Toast.makeText(
                this@ZenbelorPlaybackSettingsBottomSheetDialogFragment.requireContext(),
                StringResourceIds.response_saved_message,
                Toast.LENGTH_SHORT
            ).show()
        }

        // Highlight the button of the current speed
        val speedResId = when (viewModel.getPlaybackSpeed().value) {
            // A null speed, before any is set, falls to else and highlights the normal button.
            PlaybackSettingsState.PlaybackSpeed.SLOW -> ResourceIdsMain.playback_options_speed_slow
            PlaybackSettingsState.PlaybackSpeed.NORMAL -> ResourceIdsMain.playback_options_speed_normal
            PlaybackSettingsState.PlaybackSpeed.FAST -> ResourceIdsMain.playback_options_speed_fast
            PlaybackSettingsState.PlaybackSpeed.FASTER -> ResourceIdsMain.playback_options_speed_faster
            PlaybackSettingsState.PlaybackSpeed.FASTEST -> ResourceIdsMain.playback_options_speed_fastest
            else -> ResourceIdsMain.playback_options_speed_normal
        }
        // Only the current button is recolored; the others keep the layout's color, and no reset
        // is needed because the view is inflated afresh.
        view.findViewById<TextView>(speedResId)
            ?.setTextColor(
                f0.f_2.c(
                    resources,
                    ColorResourceIds.playback_speed_selected,
                    null
                )
            )
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after the framework's own dismissal handling; nothing is notified when no
        // listener was given.
        listener?.onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The when is a statement, so a state not listed here leaves every panel at its inflated
        // visibility.
        when (openToState) {
            PlaybackSettingsState.IdleState -> showSummary()
            PlaybackSettingsState.ReadyState -> showSpeedOptions()
            PlaybackSettingsState.LoadingState2 -> showExtendedOptions()
        }
    }

    /**
     * Implemented by the caller to learn when the sheet has been dismissed; it is invoked from
     * onDismiss.
     */
    interface DismissListener {
        fun onDismissed()
    }
}
