/*
 * Shows and edits one topic's settings. The settings arrive as a navigation argument and go to the
 * view model. Each new view state is sent back as a fragment result and bound to the switches and
 * language label. Switch clicks call view model toggles. The language row opens a picker and waits
 * for its result. The root view is padded by the system bar, cutout and keyboard insets.
 */
package com.zenbelor.core.topic.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zenbelor.core.extension.observeLiveData
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.model.Language
import com.zenbelor.model.topic.TopicSettings
import hc.FragmentTopicSettingsBinding

class TopicSettingsFragment : BaseFragment() {

    private var binding: FragmentTopicSettingsBinding by viewLifecycleProperty()

    val navArgs: TopicSettingsFragmentArgs by navArgs()
    private val viewModel: TopicSettingsViewModel by viewModels()
    private var windowInsets: WindowInsetsCompat = WindowInsetsCompat.Builder().build()

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment, not its view, is the lifecycle owner for this observer.
        observeLiveData(viewModel.viewState, this, ::updateViewState)

        // This runs on every onCreate, so the navigation argument settings are passed in again
        // whenever the fragment is recreated.
        viewModel.setInitialState(navArgs.settings)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false because the fragment manager attaches the returned view itself.
        binding = FragmentTopicSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(view, ::applyInsetsListener)

        binding.languageView.setOnClickListener(::onLanguageClick)
        binding.moderationSwitch.setOnClickListener(::onModerationClick)
        binding.cameraEssentialsSwitch.setOnClickListener(::onCameraEssentialsClick)
        binding.cameraExpressionsSwitch.setOnClickListener(::onCameraExpressionsClick)
        binding.likesSwitch.setOnClickListener(::onLikesClick)
        binding.backButton.setOnClickListener(::onBackClick)
    }

    /**
     * Combining the three types gives the largest inset on each side. For example, an 800px
     * keyboard and a 48px navigation bar give a bottom padding of 800. The returned insets have
     * these values consumed, so child views do not pad for them again.
     */
    private fun applyWindowInsets(insets: WindowInsetsCompat, view: View): WindowInsetsCompat {
        val requestedTypes = WindowInsetsCompat.Type
            .systemBars()
            .or(WindowInsetsCompat.Type.displayCutout())
            .or(WindowInsetsCompat.Type.ime())
        val values = insets.getInsets(requestedTypes)
        view.setPadding(values.left, values.top, values.right, values.bottom)
        return insets.inset(values)
    }

    private fun applyInsetsListener(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // This is the only place windowInsets is written.
        windowInsets = insets

        return applyWindowInsets(insets, view)
    }

    private fun onLanguageClick(view: View) {
        // This is null if no state or no language has been set yet.
        val language = viewModel.viewState.value?.settings?.language

        // The listener is registered before navigating so that the picker's "LANGUAGE_REQUEST"
        // result reaches it. A value that is not a Language becomes null through as?.
        setFragmentResultListener("LANGUAGE_REQUEST") { _, bundle ->
            viewModel.selectLanguage(bundle.getSerializable("LANGUAGE") as? Language)
        }

        findNavController().navigate(TopicSettingsDirections.actionToLanguage(language))
    }

    private fun updateViewState(viewState: TopicSettingsViewState) = with(viewState) {
        // Every state change sends the full current settings, so the receiving screen always holds
        // the latest values without waiting for back navigation.
        setFragmentResult("SETTINGS_REQUEST_KEY", bundleOf("SETTINGS_KEY" to settings))

        return@with when (this) {
            is TopicSettingsViewState.Loaded -> {
                bindSettings(settings)
            }
        }
    }

    private fun bindSettings(settings: TopicSettings) {
        // A null language clears the label.
        binding.languageTextView.text = settings.language?.langName
        binding.moderationSwitch.isChecked = settings.allowModeration
        binding.cameraEssentialsSwitch.isChecked = settings.cameraEssentials
        binding.cameraExpressionsSwitch.isChecked = settings.cameraExpressions
        binding.likesSwitch.isChecked = settings.allowLikes
    }

    private fun onModerationClick(view: View) {
        // The switch is not changed here. Its checked state is set again from the next view state
        // in bindSettings.
        viewModel.toggleModeration()
    }

    private fun onCameraEssentialsClick(view: View) {
        viewModel.toggleCameraEssentials()
    }

    private fun onCameraExpressionsClick(view: View) {
        viewModel.toggleCameraExpressions()
    }

    private fun onLikesClick(view: View) {
        viewModel.toggleLikes()
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }
}
