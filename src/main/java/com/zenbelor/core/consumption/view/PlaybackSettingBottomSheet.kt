/*
 * A bottom sheet listing playback speeds with the current one marked, read from its arguments.
 * Choosing a speed tells a listener found on the parent fragment or activity, then closes the
 * sheet. Both close controls close it the same way, by popping the parent fragment manager's back
 * stack. newInstance is what stores the speed argument.
 */
package com.zenbelor.core.consumption.view

import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.R
import com.zenbelor.core.consumption.view.recycler.adapters.PlaybackSpeedAdapter
import com.zenbelor.core.feed.PlaybackSettingsState.PlaybackSpeed
import com.zenbelor.core.view.InsetsBottomSheetDialog
import kotlin.math.roundToInt

class PlaybackSettingBottomSheet : InsetsBottomSheetDialog() {

    /**
     * requireArguments throws if no arguments were set. newInstance always sets them, and a
     * missing key falls back to NORMAL.
     */
    private val currentSpeed: Float by lazy {
        requireArguments().getFloat(ARGUMENT_CURRENT_SPEED, PlaybackSpeed.NORMAL.speed)
    }

    /**
     * Resolved on each access. If a parent fragment exists, only it is checked; the activity is
     * checked only when there is none. If neither implements the interface, a selection just
     * closes the sheet.
     */
    val listener: PlaybackSpeedListener?
        get() = (parentFragment ?: requireActivity()) as? PlaybackSpeedListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_playback_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.dismissTextView).setOnClickListener {
            dismissSheet()
        }
        requireView().findViewById<ImageButton>(R.id.closeImageButton).setOnClickListener {
            dismissSheet()
        }

        requireView().findViewById<RecyclerView>(R.id.playbackSpeedRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@PlaybackSettingBottomSheet.context)
            // The stored float is turned back into a PlaybackSpeed to mark the current row.
            adapter = PlaybackSpeedAdapter(PlaybackSpeed.fromSpeed(currentSpeed)) { speed ->
                listener?.onSpeedSelected(speed)
                dismissSheet()
            }
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Adds a 1dp gap above each row, converted to pixels and rounded, e.g. 1dp at
                    // density 2.0 gives 2 px.
                    outRect.top = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        this@PlaybackSettingBottomSheet.resources.displayMetrics
                    ).roundToInt()
                }
            })
        }
    }

    /**
     * Closes by popping the parent fragment manager's back stack rather than calling dismiss().
     */
    private fun dismissSheet() {
        parentFragmentManager.popBackStack()
    }

    interface PlaybackSpeedListener {
        fun onSpeedSelected(speed: PlaybackSpeed)
    }

    companion object {
        private const val ARGUMENT_CURRENT_SPEED: String = "ARGUMENT_CURRENT_SPEED"

        /**
         * A null speed is stored as NORMAL's value.
         */
        fun newInstance(speed: PlaybackSpeed?): PlaybackSettingBottomSheet {
            return PlaybackSettingBottomSheet()
                .apply {
                    arguments = Bundle().apply {
                        putFloat(ARGUMENT_CURRENT_SPEED, speed?.speed ?: PlaybackSpeed.NORMAL.speed)
                    }
                }
        }
    }
}
