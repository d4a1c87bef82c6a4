/*
 * Lets the user pick the app appearance (system default, light or dark) and applies it at once.
 * When the view is created, it reads the stored mode string from an activity-scoped
 * AppearanceViewModel and toggles the matching option. Each click handler turns its
 * AppearanceState into that string form, saves it, calls applyNightMode and then closes the dialog
 * by navigating up.
 */
package com.zenbelor.core.home.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.databinding.ViewChooseAppearanceSheetBinding
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.extension.withResources
import com.zenbelor.core.settings.viewmodel.AppearanceViewModel
import com.zenbelor.model.AppearanceState

class ChooseAppearanceDialog : BaseDialogFragment() {
    /**
     * Scoped to the hosting activity, so this dialog reads and writes the same view model instance
     * as the activity rather than one tied to the dialog.
     */
    private val viewModel by activityViewModels<AppearanceViewModel>()

    private var binding by viewLifecycleProperty<ViewChooseAppearanceSheetBinding>()

    private fun onSystemDefaultClick(view: View) {
        selectAppearance(AppearanceState.SYSTEM_DEFAULT)
        dismiss()
    }

    private fun onLightModeClick(view: View) {
        selectAppearance(AppearanceState.LIGHT_MODE)
        dismiss()
    }

    private fun onDarkModeClick(view: View) {
        selectAppearance(AppearanceState.DARK_MODE)
        dismiss()
    }

    /**
     * Maps each state to the same strings that onCreateView compares against when it restores the
     * selection, e.g. DARK_MODE becomes "dark"; the mode is stored before night mode is applied.
     */
    private fun selectAppearance(state: AppearanceState) {
        val mode = when (state) {
            AppearanceState.SYSTEM_DEFAULT -> "system"
            AppearanceState.LIGHT_MODE -> "light"
            AppearanceState.DARK_MODE -> "dark"
        }
        viewModel.setThemeMode(mode)
        viewModel.applyNightMode()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewChooseAppearanceSheetBinding.inflate(inflater, container, false)
        val rootView = binding.root

        // Initialize selection based on current stored mode
        when (viewModel.getThemeMode()) {
            "system" -> binding.systemDefaultOption.toggle()
            "light" -> binding.lightModeOption.toggle()
            "dark" -> binding.darkModeOption.toggle()
        }

        binding.systemDefaultOption.setOnClickListener { onSystemDefaultClick(it) }
        binding.lightModeOption.setOnClickListener { onLightModeClick(it) }
        binding.darkModeOption.setOnClickListener { onDarkModeClick(it) }

        return rootView
    }

    /**
     * Closes through the navigation controller's back stack instead of the default DialogFragment
     * dismissal, so every option click ends by navigating up.
     */
    override fun dismiss() {
        findNavController().navigateUp()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)
            .withResources(resources)
}
