/*
 * Hosts the settings screen edge-to-edge and keeps its app bar and fragment container clear of
 * system bars, display cutouts and the keyboard. onCreate inflates the layout, wires the toolbar
 * back button to the back action and registers an insets listener on the root view. Each insets
 * dispatch is stored and then applied as margins: the top inset goes on the app bar, the bottom
 * inset on the fragment container.
 */
package com.zenbelor.core.settings.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.zenbelor.core.settings.viewmodel.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import hc.SettingsBinding

@AndroidEntryPoint
class SettingsActivity : SegmentController() {
    private lateinit var binding: SettingsBinding
    private val viewModel: SettingsViewModel by viewModels()
    /**
     * Holds empty insets until the root view's first dispatch replaces them.
     */
    private var currentWindowInsets = WindowInsetsCompat.Builder().build()

    companion object {
        fun createIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so the insets listener rather than the window
        // decides the margins.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.backButton.setOnClickListener(::onBackClicked)

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.rootView,
            ::onWindowInsetsChanged
        )

        binding.toolbar.backButton.setOnClickListener(::onBackClicked)
    }

    private fun onWindowInsetsChanged(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        currentWindowInsets = windowInsets
        return applyInsetMargins()
    }

    private fun applyInsetMargins(): WindowInsetsCompat {
        // Because the keyboard is in the mask, each side takes the larger of the combined insets:
        // with the keyboard open, the bottom margin is the keyboard's height rather than the
        // navigation bar's.
        val windowInsetTypes = WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout() or
                WindowInsetsCompat.Type.ime()
        val windowInsets = currentWindowInsets.getInsets(windowInsetTypes)

        binding.appBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = windowInsets.top
        }
        binding.settingsFragmentContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomMargin = windowInsets.bottom
        }

        // Returns the insets unconsumed, so they still reach the child views.
        return currentWindowInsets
    }

    private fun onBackClicked(view: View) = onBackPressed()
}
