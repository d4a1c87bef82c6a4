/*
 * Bottom sheet of account options whose content follows an AuthenticationState: signed-in users
 * see profile details, the dashboard button and log out, while others see a sign-in button. The
 * state travels in the fragment arguments from newInstance, is read in onViewCreated and is
 * applied by updateAuthenticationState, which the host may call again later while the view exists.
 * Each tap is forwarded to the hosting activity through WelcomeOptionsListener. Sign-in, sign-up
 * and log-out also close the sheet, while profile, settings and dashboard taps leave it open.
 */
package com.zenbelor.core.welcome.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.zenbelor.core.R
import com.zenbelor.core.extension.applyStatusBarColor
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.loadCircleImage
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.toZenbelorImageUrl
import com.zenbelor.model.AuthenticationState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.hdodenhof.circleimageview.CircleImageView

internal class WelcomeOptionsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Resolved on first access and then cached. It is null when the host activity does not
     * implement WelcomeOptionsListener, and every handler uses ?. so taps then do nothing beyond
     * any dismiss.
     */
    val listener: WelcomeOptionsListener? by lazy {
        activity as? WelcomeOptionsListener
    }

    companion object {

        private const val ARGUMENT_AUTHENTICATION_STATE = "ARGUMENT_AUTHENTICATION_STATE"

        /**
         * Create the sheet only through this factory, since onViewCreated uses requireArguments
         * and expects the state under ARGUMENT_AUTHENTICATION_STATE. Fragment arguments survive
         * recreation, so the state is restored along with the fragment.
         */
        fun newInstance(authenticationState: AuthenticationState): WelcomeOptionsBottomSheet {
            val instance = WelcomeOptionsBottomSheet()
            val arguments = Bundle().apply {
                putSerializable(ARGUMENT_AUTHENTICATION_STATE, authenticationState)
            }
            instance.arguments = arguments
            return instance
        }
    }

    /**
     * Keeps the dialog built by the base class and applies a status bar color to it using this
     * fragment's resources.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)
        .applyStatusBarColor(resources)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottom_sheet_welcome_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the argument is missing or of another type.
        val initialAuthenticationState =
            requireArguments().getSerializable(ARGUMENT_AUTHENTICATION_STATE) as AuthenticationState

        updateAuthenticationState(initialAuthenticationState)

        requireView().findViewById<ImageButton>(R.id.closeButton).setOnClickListener(::onCloseClick)
        requireView().findViewById<TextView>(R.id.signInTextView).setOnClickListener(::onSignInClick)
        requireView().findViewById<TextView>(R.id.profileTextView).setOnClickListener(::onProfileClick)
        requireView().findViewById<TextView>(R.id.educatorDashboardButton).setOnClickListener(::onSettingsClick)
        requireView().findViewById<TextView>(R.id.signInButton).setOnClickListener(::onSignUpClick)
        requireView().findViewById<TextView>(R.id.logOutButton).setOnClickListener(::onLogOutClick)
        // The avatar, avatar button, display name and email all call onEducatorDashboard, so the
        // whole profile area acts as one entry to it.
        requireView().findViewById<CircleImageView>(R.id.profileImage).setOnClickListener(::onEducatorDashboardClick)
        requireView().findViewById<ImageButton>(R.id.profileImageButton).setOnClickListener(::onProfileImageClick)
        requireView().findViewById<TextView>(R.id.profileDisplayNameTextView).setOnClickListener(::onDisplayNameClick)
        requireView().findViewById<TextView>(R.id.profileEmailTextView).setOnClickListener(::onEmailClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSignInClick(view: View) {
        listener?.onSignIn()
        dismiss()
    }

    private fun onProfileClick(view: View) {
        listener?.onProfile()
    }

    private fun onSettingsClick(view: View) {
        listener?.onSettings()
    }

    private fun onSignUpClick(view: View) {
        listener?.onSignUp()
        dismiss()
    }

    private fun onLogOutClick(view: View) {
        listener?.onLogOut()
        dismiss()
    }

    private fun onEducatorDashboardClick(view: View) {
        listener?.onEducatorDashboard()
    }

    private fun onProfileImageClick(view: View) {
        listener?.onEducatorDashboard()
    }

    private fun onDisplayNameClick(view: View) {
        listener?.onEducatorDashboard()
    }

    private fun onEmailClick(view: View) {
        listener?.onEducatorDashboard()
    }

    /**
     * Uses requireView, so it throws IllegalStateException if called before onViewCreated or after
     * the view is destroyed. Any state other than AUTHENTICATED is shown as signed out.
     */
    fun updateAuthenticationState(authenticationState: AuthenticationState) {
        if (authenticationState is AuthenticationState.AUTHENTICATED) {
            // A null thumbnailUrl skips toZenbelorImageUrl and passes null, with
            // profile_placeholder given as the fallback drawable.
            requireView().findViewById<CircleImageView>(R.id.profileImage).loadCircleImage(
                authenticationState.user.thumbnailUrl?.toZenbelorImageUrl(),
                R.drawable.profile_placeholder
            )
            requireView().findViewById<TextView>(R.id.profileDisplayNameTextView).text = authenticationState.user.displayName
            requireView().findViewById<TextView>(R.id.profileEmailTextView).text = authenticationState.user.email
            requireView().findViewById<View>(R.id.signInButton).hide()
            requireView().findViewById<View>(R.id.profileImage).setVisible()
            requireView().findViewById<View>(R.id.profileDisplayNameTextView).setVisible()
            requireView().findViewById<View>(R.id.profileEmailTextView).setVisible()
            requireView().findViewById<View>(R.id.educatorDashboardButton).setVisible()
            requireView().findViewById<View>(R.id.logOutButton).setVisible()
            requireView().findViewById<View>(R.id.separatorView).setVisible()
        } else {
            // Each branch sets the same seven views to opposite visibility, so switching state in
            // either direction leaves no view from the previous state showing.
            requireView().findViewById<View>(R.id.signInButton).setVisible()
            requireView().findViewById<View>(R.id.profileImage).hide()
            requireView().findViewById<View>(R.id.profileDisplayNameTextView).hide()
            requireView().findViewById<View>(R.id.profileEmailTextView).hide()
            requireView().findViewById<View>(R.id.educatorDashboardButton).hide()
            requireView().findViewById<View>(R.id.logOutButton).hide()
            requireView().findViewById<View>(R.id.separatorView).hide()
        }
    }

    /**
     * Implemented by the hosting activity; the sheet finds it by casting activity, not through a
     * setter.
     */
    internal interface WelcomeOptionsListener {

        fun onSignIn()

        fun onEducatorDashboard()

        fun onProfile()

        fun onLogOut()

        fun onSignUp()

        fun onSettings()
    }
}
