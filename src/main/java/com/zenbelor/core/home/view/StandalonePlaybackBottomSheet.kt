/*
 * Shows a bottom sheet with details of one ResponseV5 passed in its arguments: display name,
 * optional title, thumbnail, date, view count and a captions switch. Callers build the arguments
 * with createArguments, and the response and share token are read back from them under the same
 * keys. The view binding exists only while the view does, so every binding access happens in
 * onViewCreated or in the click handlers it wires up. Closing, sharing and back presses all end in
 * dismissSheet, which navigates up.
 */
package com.zenbelor.core.home.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.ColorResources
import com.zenbelor.core.PluralResources
import com.zenbelor.core.extension.CountFormatter
import com.zenbelor.core.extension.formatDate
import com.zenbelor.core.extension.loadImage
import com.zenbelor.core.extension.toShareUrl
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.playback.FullscreenMediaViewModel
import com.zenbelor.model.Report
import com.zenbelor.model.response.ResponseV5
import hc.StandalonePlaybackSheetBinding

class StandalonePlaybackBottomSheet : BaseBottomSheet() {

    companion object {
        /**
         * Stores the whole response as Serializable but only the share token from the report; the
         * keys must match those read by response and share().
         */
        fun createArguments(response: ResponseV5, report: Report): Bundle =
            Bundle().apply {
                putSerializable("ARGUMENT_RESPONSE", response)
                putString("SHARE_TOKEN", report.shareToken)
            }
    }

    /**
     * Lazy, so the bundle is read once on first use; the cast fails if no ResponseV5 is stored
     * under this key.
     */
    private val response by lazy {
        requireArguments().getSerializable("ARGUMENT_RESPONSE") as ResponseV5
    }

    /**
     * viewModels() scopes this view model to this fragment.
     */
    private val fullscreenMediaViewModel: FullscreenMediaViewModel by viewModels()

    /**
     * Bound to the view lifecycle, so it is only usable between onCreateView and the view's
     * destruction.
     */
    private var binding: StandalonePlaybackSheetBinding by viewLifecycleProperty()

    /**
     * Created enabled; any back press it handles dismisses the sheet.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismissSheet()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment adds the returned root view itself.
        return StandalonePlaybackSheetBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.displayName.text = response.displayName

        // Text and colour are set only for a non-blank title, so an empty or null title leaves the
        // layout defaults.
        if (!response.title.isNullOrBlank()) {
            binding.title.setTextColor(resources.getColor(ColorResources.titleText, null))
            binding.title.text = response.title
        }

        binding.profilePictureImageView.loadImage(response.thumbnailUrl)

        // The "%s" format returns the formatted date unchanged.
        binding.timestamp.text = String.format("%s", formatDate(response.createdAt, requireContext()))
        binding.viewCount.text = formatViewCount(response.viewCount)
        // A null captions state shows as off.
        binding.captionsSwitch.isChecked = fullscreenMediaViewModel.showCaptions.value ?: false

        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.shareButton.setOnClickListener { onShareClick(it) }
        binding.captionsRow.setOnClickListener { onCaptionsRowClick(it) }
        binding.captionsSwitch.setOnClickListener { onCaptionsSwitchClick(it) }
    }

    private fun closeSheet() {
        // Disabled first so this callback stops taking back presses once the sheet is closing.
        backCallback.isEnabled = false
        dismissSheet()
    }

    override fun dismissSheet() {
        // Dismissal pops the navigation back stack.
        findNavController().navigateUp()
    }

    private fun onCloseClick(view: View) = closeSheet()

    /**
     * The plural form is picked from the raw count while the shown number comes from
     * CountFormatter; a count of 1 selects the singular string.
     */
    private fun formatViewCount(count: Int): String =
        String.format(
            resources.getQuantityString(PluralResources.views_unformatted, count),
            CountFormatter.of(count).format(),
        )

    private fun share() {
        // A missing token becomes an empty string before conversion to a share URL.
        val shareUrl = requireArguments().getString("SHARE_TOKEN").orEmpty().toShareUrl()

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
        sendIntent.type = "text/plain"

        // A chooser with a null title lets the user pick the target app each time.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    private fun onShareClick(view: View) {
        share()
        // The sheet is dismissed right after the chooser starts.
        dismissSheet()
    }

    private fun onCaptionsRowClick(view: View) {
        // After toggling, the switch is reset from showCaptions so it mirrors the view model
        // rather than the tap.
        fullscreenMediaViewModel.toggleAutoplay()
        binding.captionsSwitch.isChecked = fullscreenMediaViewModel.showCaptions.value ?: false
    }

    private fun onCaptionsSwitchClick(view: View) {
        // Same handling as a row click, so both controls update the switch the same way.
        fullscreenMediaViewModel.toggleAutoplay()
        binding.captionsSwitch.isChecked = fullscreenMediaViewModel.showCaptions.value ?: false
    }
}
