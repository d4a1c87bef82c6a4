/*
 * Shows a bottom sheet of account options that switches between a signed-out layout, with only the
 * sign-in button, and a signed-in layout with profile, dashboard and log-out controls. The
 * starting layout comes from the argument that newInstance stores. After that, the shared
 * UserViewModel keeps the layout and profile text current through its authenticationState LiveData
 * and currentUser flow. Profile, settings and dashboard clicks go to the host activity through
 * BottomSheetListener, while sign-in and log-out go to the view model and then close the sheet.
 */
package com.zenbelor.core.home.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zenbelor.core.Drawables
import com.zenbelor.core.auth.viewmodel.UserViewModel
import com.zenbelor.core.databinding.WelcomeOptionsBottomSheetBinding
import com.zenbelor.core.extension.applyResources
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.imageUrl
import com.zenbelor.core.extension.loadImage
import com.zenbelor.core.extension.show
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.model.AuthenticationState
import com.zenbelor.model.OAuthEventChannel
import com.zenbelor.model.User
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import logging.TraceLogger

class WelcomeOptionsBottomSheet : BottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so the sheet reads the same user and authentication state that
     * the activity holds.
     */
    private val viewModel: UserViewModel by activityViewModels()
    /**
     * Assigned in onCreateView and read only from view callbacks after that.
     */
    private var binding: WelcomeOptionsBottomSheetBinding by viewLifecycleProperty()
    /**
     * Resolved on first use; it is null when the host activity does not implement
     * BottomSheetListener, and then every listener click does nothing.
     */
    private val listener: BottomSheetListener? by lazy { activity as? BottomSheetListener }

    interface BottomSheetListener {
        fun onDismissClicked()
        fun onProfileClicked()
        fun onSettingsClicked()
        fun onEducatorDashboardClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WelcomeOptionsBottomSheetBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or null argument gives null here, which shows the signed-out layout until the
        // view model emits.
        val authenticationState = requireArguments().getSerializable(
            ARGUMENT_AUTHENTICATION_STATE
        ) as? AuthenticationState
        updateAuthenticationUi(authenticationState)

        // Closes without telling the listener, unlike dismissButton, which calls onDismissClicked
        // first.
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.dismissButton.setOnClickListener {
            listener?.onDismissClicked()
            dismiss()
        }

        // Settings and dashboard clicks leave the sheet open, so any closing is up to the
        // listener.
        binding.settingsButton.setOnClickListener {
            listener?.onSettingsClicked()
        }

        binding.educatorDashboardButton.setOnClickListener {
            listener?.onEducatorDashboardClicked()
        }

        binding.signInButton.setOnClickListener {
            viewModel.sendOAuthEvent(OAuthEventChannel.SignIn)
            dismiss()
        }

        binding.logOutButton.setOnClickListener {
            viewModel.handleSignOutClick()
            dismiss()
        }

        // The photo, edit icon, name and email all lead to the same profile callback.
        binding.profileImage.setOnClickListener {
            listener?.onProfileClicked()
        }

        binding.editPhotoImageView.setOnClickListener {
            listener?.onProfileClicked()
        }

        binding.profileDisplayNameTextView.setOnClickListener {
            listener?.onProfileClicked()
        }

        binding.profileEmailTextView.setOnClickListener {
            listener?.onProfileClicked()
        }

        // Collection pauses while the fragment is below STARTED and resumes when it is started
        // again.
        lifecycleScope.launchWhenStarted {
            viewModel.currentUser.collect {
                TraceLogger.log("user is : $it")
                updateUserDetails(it)
            }
        }

        // Each emission replaces the layout derived from the argument, so the live state wins once
        // it arrives.
        viewModel.authenticationState.observe(viewLifecycleOwner) {
            TraceLogger.log("authenticationState is : $it")
            updateAuthenticationUi(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog.applyResources(resources)
    }

    /**
     * Every state other than AUTHENTICATED, null included, gets the signed-out layout.
     */
    private fun updateAuthenticationUi(authenticationState: AuthenticationState?) {
        if (authenticationState is AuthenticationState.AUTHENTICATED) {
            binding.signInButton.hide()
            binding.profileImage.show()
            binding.editPhotoImageView.show()
            binding.profileDisplayNameTextView.show()
            binding.profileEmailTextView.show()
            binding.educatorDashboardButton.show()
            binding.logOutButton.show()
            binding.separatorView.show()
        } else {
            binding.signInButton.show()
            binding.profileImage.hide()
            binding.editPhotoImageView.hide()
            binding.profileDisplayNameTextView.hide()
            binding.profileEmailTextView.hide()
            binding.educatorDashboardButton.hide()
            binding.logOutButton.hide()
            binding.separatorView.hide()
        }
    }

    /**
     * A null user leaves the earlier image and text in place; those views are hidden only when the
     * authentication state is not AUTHENTICATED.
     */
    private fun updateUserDetails(user: User?) {
        if (user != null) {
            binding.profileImage.loadImage(user.thumbnailUrl.imageUrl(), placeholder = Drawables.placeholder)
            binding.profileDisplayNameTextView.text = user.displayName
            binding.profileEmailTextView.text = user.email
        }
    }

    companion object {
        private const val ARGUMENT_AUTHENTICATION_STATE = "ARGUMENT_AUTHENTICATION_STATE"

        /**
         * With the default null, the sheet opens in the signed-out layout until
         * authenticationState emits.
         */
        fun newInstance(authenticationState: AuthenticationState? = null): WelcomeOptionsBottomSheet {
            return WelcomeOptionsBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGUMENT_AUTHENTICATION_STATE, authenticationState)
                }
            }
        }
    }
}
