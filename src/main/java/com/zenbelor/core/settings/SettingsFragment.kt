/*
 * A settings screen that binds switches and buttons to view models shared with the host activity,
 * and opens dialogs, web pages and the store listing. Switch changes go to SettingsViewModel, and
 * observed LiveData values are written back into the switches. Both the log-out confirmation and
 * the account-deletion flow end in clearDataAndLogOut, which signs out and then finishes the
 * activity.
 */
package com.zenbelor.core.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.StringResources
import com.zenbelor.core.Styles
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.auth.viewmodel.UserViewModel
import com.zenbelor.core.extension.navigateTo
import com.zenbelor.core.extension.observe
import com.zenbelor.core.extension.openUrl
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.home.view.ChooseAppearanceDialog
import com.zenbelor.core.settings.view.UserAccountDeletionDialog
import com.zenbelor.core.settings.viewmodel.AccountViewModel
import com.zenbelor.core.settings.viewmodel.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import hc.FragmentSettingsBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import qc.UploadNotification

@AndroidEntryPoint
class SettingsFragment : Fragment() {

    @Inject
    lateinit var notificationHelper: UploadNotification

    @Inject
    lateinit var analytics: ZenbelorAnalytics

    private var binding by viewLifecycleProperty<FragmentSettingsBinding>()

    /**
     * activityViewModels scopes these three view models to the host activity, so other screens in
     * that activity share their state.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()
    private val accountViewModel: AccountViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fills the version format string with a fixed version name and version code.
        binding.versionText.text = String.format(
            getString(StringResources.version_number_format),
            "13.4.20",
            1360001
        )
        // Setting isChecked in code also fires this listener, so each update from updateSaveVideo
        // sends the same value back to setSharingEnabled.
        binding.saveVideoSwitch.setOnCheckedChangeListener { _, checked ->
            settingsViewModel.setSharingEnabled(checked)
        }
        // A click listener, unlike a checked-change listener, does not fire when
        // updateSharedDevice sets isChecked in code, so observed updates do not toggle the value
        // again.
        binding.sharedDeviceSwitch.setOnClickListener {
            settingsViewModel.toggleProfileHidden()
        }
        binding.appearanceButton.setOnClickListener {
            showAppearanceDialog()
        }
        binding.licensesButton.setOnClickListener {
            openLicenses()
        }
        binding.termsOfUseButton.setOnClickListener {
            openTermsOfUse()
        }
        binding.logOutButton.setOnClickListener {
            showLogOutDialog()
        }
        binding.rateAppButton.setOnClickListener {
            openPlayStore()
        }
        binding.deleteAccountButton.setOnClickListener {
            openAccountDeletionDialog()
        }
        // LinkMovementMethod lets the user tap links inside linkText.
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()
        // Registers the observers after the listeners, so each value that arrives is written to
        // its switch.
        observe(settingsViewModel.getSharingEnabled(), this, ::updateSaveVideo)
        observe(settingsViewModel.getProfileHidden(), this, ::updateSharedDevice)
    }

    private fun openAccountDeletionDialog() {
        // Starts collecting before navigating, so the collector is already in place when the
        // deletion dialog changes the UI state.
        observeAccountDeletionUiState()
        findNavController().navigateTo(UserAccountDeletionDialog::class, null)
    }

    private fun observeAccountDeletionUiState() {
        // lifecycleScope belongs to the fragment, not its view, so the collection is cancelled
        // only when the fragment is destroyed. Each call to openAccountDeletionDialog launches
        // another collector.
        lifecycleScope.launch {
            accountViewModel.observeUiState().collect { uiState ->
                if (uiState is AccountViewModel.DeletionUiState.Idle) {
                    clearDataAndLogOut()
                }
            }
        }
    }

    private fun updateSaveVideo(value: Boolean) {
        binding.saveVideoSwitch.isChecked = value
    }

    private fun updateSharedDevice(value: Boolean) {
        binding.sharedDeviceSwitch.isChecked = value
    }

    private fun showAppearanceDialog() {
        findNavController().navigateTo(ChooseAppearanceDialog::class, null)
    }

    private fun openLicenses() {
        requireContext().openUrl(LICENSES_URL)
    }

    private fun openTermsOfUse() {
        requireContext().openUrl(TERMS_OF_USE_URL)
    }

    private fun showLogOutDialog() {
        AlertDialog.Builder(requireContext(), Styles.AlertDialogTheme)
            .setPositiveButton(StringResources.log_out
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // Only the positive button logs out; cancel just closes the dialog.
                clearDataAndLogOut()
            }
            .setNegativeButton(StringResources.cancel
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setMessage(StringResources.log_out_confirmation)
            .show()
    }

    private fun openPlayStore() {
        val packageId: String? = activity?.application?.packageName
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$packageId")
        )
        // startActivity throws if no app can handle the intent; any exception here becomes a short
        // toast.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(requireContext(), StringResources.error_opening_play_store, Toast.LENGTH_SHORT).show()
        }
    }

    private fun clearDataAndLogOut() {
        // The display name is cleared before sign-out starts.
        settingsViewModel.setDisplayName("")
        // The callback runs after sign-out. It removes pending upload notifications and finishes
        // the host activity, which does nothing if the fragment is no longer attached.
        userViewModel.clearDataAndSignOut {
            notificationHelper.clearNotifications()
            activity?.finish()
        }
    }

    companion object {

        private const val LICENSES_URL = "https://static.app.example/app/licenses/android.html"

        private const val TERMS_OF_USE_URL = "https://terms.example/termsofuse"
    }
}
