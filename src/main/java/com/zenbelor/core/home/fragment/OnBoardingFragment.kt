/*
 * Shows the onboarding screen as Compose content inside a fragment and maps each button callback
 * to an action. Sign-in and sign-up post OAuth events on an activity-scoped user view model.
 * Joining a group is logged before the join dialog opens, welcome options open a child bottom
 * sheet, and QR scanning starts a separate activity.
 */
package com.zenbelor.core.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.auth.viewmodel.UserViewModel
import com.zenbelor.core.extension.navigateTo
import com.zenbelor.core.home.dialog.JoinGroupDialog
import com.zenbelor.core.home.view.WelcomeOptionsBottomSheet
import com.zenbelor.core.home.viewModel.CodeValidationViewModel
import com.zenbelor.core.qr.QrScanActivity
import com.zenbelor.model.OAuthEventChannel

class OnBoardingFragment : BaseFragment() {

    /**
     * activityViewModels returns the instance scoped to the host activity, so other fragments of
     * that activity share these view models and can observe the events posted here.
     */
    private val codeValidationViewModel: CodeValidationViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        checkOnResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so the content is
        // released when the view is destroyed, even if the fragment stays on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MaterialTheme {
                OnBoardingScreen(
                    onWelcomeOptionsClicked = ::showWelcomeOptions,
                    onSignUpClicked = ::signUp,
                    onJoinGroupClicked = ::openJoinGroup,
                    onQrScanCodeClicked = ::launchQrScan,
                    onSignInClicked = ::signIn,
                )
            }
        }
    }

    private fun signIn() {
        userViewModel.postOAuthEvent(OAuthEventChannel.SignIn)
    }

    private fun signUp() {
        userViewModel.postOAuthEvent(OAuthEventChannel.SignUp)
    }

    private fun openJoinGroup() {
        // The opening is recorded before navigation starts.
        codeValidationViewModel.trackJoinGroupDialogOpened()
        findNavController().navigateTo(JoinGroupDialog::class)
    }

    private fun showWelcomeOptions() {
        with(WelcomeOptionsBottomSheet.newInstance()) {
            childFragmentManager.beginTransaction().apply {
                // this@with is needed because inside apply, this refers to the transaction. The
                // tag lets the sheet be found again through findFragmentByTag.
                add(this@with, "WelcomeOptionsBottomSheet")
                commit()
            }
        }
    }

    private fun launchQrScan() {
        // Request code 1 identifies the QR scan result
        startActivityForResult(
            QrScanActivity.createIntent(requireContext()),
            1
        )
    }
}
