/*
 * Shows a dialog-styled join screen for a group or other resource once a join code has been
 * checked, and collects whatever that resource needs next: a sign-in, a student ID, a mixtape
 * password or a guest password. The code-validation view model's joinCodeResult drives the screen:
 * the listener passes AuthRequired results to handleAuthRequired, which picks one show method, and
 * that method sets view visibility, binds submit listeners that call back into the same view
 * model, and fills in group details. The fragment-scoped groupAuthViewModel toggles guest-password
 * mode, and switching it off replays the last AuthRequired result to rebuild the regular form.
 * Every form shares one text field and one next button, so the last method to run decides what
 * they submit. An insets listener moves the back button, root padding and scroll area around the
 * system bars and keyboard.
 */
package com.zenbelor.core.group.join

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenbelor.core.R
import com.zenbelor.core.auth.viewmodel.UserViewModel
import com.zenbelor.core.consumption.view.recycler.adapters.ThumbnailAdapter
import com.zenbelor.core.databinding.FragmentJoinGroupBinding
import com.zenbelor.core.extension.gone
import com.zenbelor.core.extension.loadImageUrl
import com.zenbelor.core.extension.setHtmlText
import com.zenbelor.core.extension.show
import com.zenbelor.core.extension.showIf
import com.zenbelor.core.extension.toImageSize
import com.zenbelor.core.extension.toResizedImageUrl
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.home.viewModel.CodeValidationViewModel
import com.zenbelor.core.util.SpacingItemDecoration
import com.zenbelor.core.welcome.model.JoinCodeResult
import com.zenbelor.model.EmbedDetails
import com.zenbelor.model.GuestControl
import com.zenbelor.model.ImageSize
import com.zenbelor.model.OAuthEventChannel
import com.zenbelor.model.ResourceType
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import codevalidation.JoinCodeState

class JoinGroupFragment : BaseJoinGroupFragment() {
    /**
     * Tied to the view lifecycle and assigned in onCreateView, so it must not be read before the
     * view exists or after it is destroyed.
     */
    private var binding: FragmentJoinGroupBinding by viewLifecycleProperty()

    /**
     * Fragment-scoped, so the guest-password toggle starts fresh with each new instance of this
     * fragment.
     */
    private val groupAuthViewModel by viewModels<GroupAuthViewModel>()
    private val userViewModel by activityViewModels<UserViewModel>()
    /**
     * Activity-scoped, so a join code result produced on an earlier screen is already in its state
     * when this fragment subscribes.
     */
    private val codeValidationViewModel by activityViewModels<CodeValidationViewModel>()

    /**
     * Starts as empty insets and is replaced on every insets dispatch.
     */
    private var windowInsets: WindowInsetsCompat = WindowInsetsCompat.Builder().build()

    /**
     * Lazy and held by the fragment rather than the view, so one adapter outlives view recreation
     * and is reattached in onViewCreated.
     */
    private val thumbnailAdapter: ThumbnailAdapter by lazy {
        ThumbnailAdapter(R.dimen.thumbnail_size)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.JoinGroupDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentJoinGroupBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, ::onApplyWindowInsets)
        binding.leadsRecyclerView.apply {
            addItemDecoration(SpacingItemDecoration(R.dimen.thumbnail_spacing))
            adapter = thumbnailAdapter
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        }
        binding.backButton.setOnClickListener {
            findNavController().W()
        }
        ViewCompat.n0(view)
        // Without LinkMovementMethod the links in the HTML privacy text would render but not
        // respond to taps.
        binding.privacyTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyTextView.setHtmlText(
            resources.getString(R.string.welcome_privacy_links)
        )
        // Registered last because both callbacks write to binding views and rebind listeners set
        // up above.
        registerGroupAuthListener()
        registerJoinCodeResultListener()
    }

    private fun applyInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.f() or WindowInsetsCompat.Type.g())
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())

        // The base margin comes from resources, so insets are added to a fixed value and do not
        // build up over repeated dispatches.
        val backButtonTopMargin = resources.getDimensionPixelSize(R.dimen.join_group_back_button_margin)

        binding.backButton.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // For example, a 16px base margin with a 24px top system bar gives a 40px top margin.
            topMargin = backButtonTopMargin + systemBars.top
        }

        binding.root.updatePaddingRelative(
            bottom = systemBars.bottom
        )

        // Keeps the scroll content above the keyboard, measured from the privacy text
        binding.groupAuthScrollView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Only the part of the keyboard that rises past the privacy text counts: with
            // ime.bottom 800, root height 2000 and privacy top 1700, the margin is 800 - 300 =
            // 500; with the keyboard hidden the result is negative and is clamped to 0.
            bottomMargin = (ime.bottom - (binding.root.measuredHeight - binding.privacyTextView.top)).coerceAtLeast(0)
        }
        return insets
    }

    /**
     * Stores the latest insets, then applies them and returns them unchanged so the dispatch
     * continues.
     */
    private fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        windowInsets = insets
        return applyInsets(insets)
    }

    private fun bindGroupDetails(embedDetails: EmbedDetails) {
        binding.apply {
            // Group image and name win over the embed's own, so a resource inside a group shows
            // its group.
            groupHeaderImageView.loadImageUrl(
                (embedDetails.group?.imageUrl ?: embedDetails.imageUrl)?.toResizedImageUrl()
            )
            groupTitleTextView.text = embedDetails.group?.name ?: embedDetails.name
            // Shows at most three owner thumbnails; an owner without an image URL still takes a
            // slot as a null entry.
            thumbnailAdapter.submitList(
                embedDetails.owners.take(3).map { it.imageUrl?.toImageSize(ImageSize.SMALL) }
            )
            // The primary owner's name comes from owner, and the count comes from owners minus
            // one: with 4 owners, quantity and count are both 3. With one owner or none, only the
            // name is shown, or empty text if owner is null.
            leadersTextView.text = when {
                embedDetails.owners.size > 1 -> {
                    resources.getQuantityString(
                        R.plurals.group_leaders,
                        embedDetails.owners.size - 1,
                        embedDetails.owner?.fullName.orEmpty(),
                        embedDetails.owners.size - 1
                    )
                }
                else -> embedDetails.owner?.fullName.orEmpty()
            }
            // Only GROUP gets group wording; every other resource type shares the generic resource
            // strings.
            headerTextView.text = when (embedDetails.resourceType) {
                ResourceType.GROUP -> getString(R.string.join_group_header)
                else -> getString(R.string.join_resource_header)
            }
            subHeaderTextView.text = when (embedDetails.resourceType) {
                ResourceType.GROUP -> getString(R.string.join_group_subheader)
                else -> getString(R.string.join_resource_subheader)
            }
        }
    }

    /**
     * Reuses the student-ID field as a password input and hides all group details. It leaves the
     * error and next-button visibility as they were, and it never calls bindGroupDetails.
     */
    private fun showMixtapePasswordForm() {
        binding.apply {
            usernameTextView.show()
            userNameEditText.show()
            signInButton.gone()
            groupHeaderGradient.gone()
            groupHeaderImageView.gone()
            groupTitleTextView.gone()
            leadsRecyclerView.gone()
            leadersTextView.gone()
            headerTextView.gone()
            subHeaderTextView.gone()
            guestPasswordTextView.gone()

            usernameTextView.setText(R.string.password_label)
            userNameEditText.hint = getString(R.string.mixtape_password_hint)

            // Returning true for IME_ACTION_NEXT consumes the action; any other action falls
            // through to default handling.
            userNameEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    codeValidationViewModel.submitPassword(binding.userNameEditText.text.toString())
                    true
                } else {
                    false
                }
            }

            nextButton.setOnClickListener {
                codeValidationViewModel.submitPassword(binding.userNameEditText.text.toString())
            }
        }
    }

    private fun hideMixtapeViews() {
        binding.apply {
            mixtapeHeader.gone()
            mixtapeImageView.gone()
            mixtapeTitleTextView.gone()
        }
    }

    private fun showSignInRequired(authRequired: JoinCodeResult.SignInRequired) {
        // The error text depends on whether guest mode is on, since in that mode the last
        // submission was a guest password.
        val userFacingErrorMessage = when {
            authRequired.hasError -> {
                if (groupAuthViewModel.state.value.isShowingGuestAuth) {
                    R.string.guest_password_error
                } else {
                    R.string.join_code_error
                }
            }
            else -> null
        }

        // On error only the message is shown, and the rest of the form stays as the previous
        // result left it.
        if (userFacingErrorMessage != null) {
            binding.errorTextView.apply {
                setText(userFacingErrorMessage)
                show()
            }
            return
        }

        binding.apply {
            errorTextView.gone()
            usernameTextView.gone()
            userNameEditText.gone()
            signInButton.show()
            nextButton.gone()
        }

        hideMixtapeViews()

        binding.signInButton.setOnClickListener {
            // Hands sign-in to the activity-scoped user view model instead of handling it in this
            // fragment.
            userViewModel.sendOAuthEvent(OAuthEventChannel.SignIn, false)
        }

        bindGroupDetails(authRequired.embedDetails)
        updateGuestPasswordVisibility(authRequired.guestControl)
    }

    private fun showStudentIdRequired(
        authRequired: JoinCodeResult.StudentIdRequired
    ) {
        // Same error rule as sign-in, but outside guest mode it names the student ID.
        val userFacingErrorMessageRes = when {
            authRequired.hasError -> {
                if (groupAuthViewModel.state.value.isShowingGuestAuth) {
                    R.string.guest_password_error
                } else {
                    R.string.student_id_error
                }
            }
            else -> null
        }

        if (userFacingErrorMessageRes != null) {
            binding.errorTextView.apply {
                setText(userFacingErrorMessageRes)
                show()
            }
            return
        }

        binding.errorTextView.gone()

        // Skipped in guest mode so these bindings do not replace the password submission bound by
        // the guest listener on the same field and button.
        if (!groupAuthViewModel.state.value.isShowingGuestAuth) {
            binding.nextButton.setOnClickListener {
                codeValidationViewModel.submitStudentId(
                    authRequired.embedDetails.id,
                    binding.userNameEditText.text.toString(),
                    authRequired.embedDetails.resourceType
                )
            }

            binding.userNameEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    codeValidationViewModel.submitStudentId(
                        authRequired.embedDetails.id,
                        binding.userNameEditText.text.toString(),
                        authRequired.embedDetails.resourceType
                    )
                    true
                } else {
                    false
                }
            }
        }

        binding.apply {
            usernameTextView.show()
            userNameEditText.show()
            signInButton.gone()
        }

        hideMixtapeViews()

        bindGroupDetails(authRequired.embedDetails)
        updateGuestPasswordVisibility(authRequired.guestControl)
    }

    private fun handleAuthRequired(authCheckResponse: JoinCodeResult.AuthRequired) {
        // Dispatches on the three AuthRequired subtypes handled here, each one owning its own
        // layout.
        when (authCheckResponse) {
            is JoinCodeResult.MixtapePasswordRequired -> {
                showMixtapePasswordForm()
            }
            is JoinCodeResult.SignInRequired -> {
                showSignInRequired(authCheckResponse)
            }
            is JoinCodeResult.StudentIdRequired -> {
                showStudentIdRequired(authCheckResponse)
            }
        }
    }

    /**
     * Fail shows the generic join-code error. Success acts only on AuthRequired values, so other
     * result types and other async states leave the screen untouched.
     */
    private fun registerJoinCodeResultListener() =
        codeValidationViewModel.on(this, JoinCodeState::joinCodeResult) { joinCodeResult ->
            when (joinCodeResult) {
                is Fail -> {
                    binding.errorTextView.apply {
                        setText(R.string.join_code_error)
                        show()
                    }
                }
                is Success -> {
                    if (joinCodeResult() is JoinCodeResult.AuthRequired) {
                        handleAuthRequired(joinCodeResult() as JoinCodeResult.AuthRequired)
                    }
                }
            }
        }

    /**
     * Entering guest mode rebinds the shared field and next button to password submission and
     * offers a toggle back to regular auth.
     */
    private fun registerGroupAuthListener() =
        groupAuthViewModel.on(this, GroupAuthState::isShowingGuestAuth) { isShowingGuestAuth ->
            if (isShowingGuestAuth) {
                binding.apply {
                    signInButton.gone()
                    guestPasswordTextView.show()
                    usernameTextView.show()
                    userNameEditText.show()
                    nextButton.show()

                    guestPasswordTextView.text = getString(R.string.guest_password_toggle)
                    usernameTextView.setText(R.string.password_label)
                    userNameEditText.hint = getString(R.string.guest_password_hint)

                    guestPasswordTextView.setOnClickListener {
                        groupAuthViewModel.onRegularAuthClicked()
                    }
                    nextButton.setOnClickListener {
                        codeValidationViewModel.submitPassword(binding.userNameEditText.text.toString())
                    }

                    userNameEditText.setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            codeValidationViewModel.submitPassword(binding.userNameEditText.text.toString())
                            true
                        } else {
                            false
                        }
                    }
                }
            } else {
                // Leaving guest mode rebuilds the form from the last stored result. Nothing
                // happens here if that result is missing or not AuthRequired.
                val authRequiredResponse =
                    codeValidationViewModel.state.value.joinCodeResult() as? JoinCodeResult.AuthRequired
                authRequiredResponse?.let { handleAuthRequired(it) }

                binding.apply {
                    // Runs after the replay so the student-ID labels replace the password labels
                    // left by guest mode, and the toggle now switches guest mode on.
                    guestPasswordTextView.text = getString(R.string.guest_password_toggle)
                    usernameTextView.setText(R.string.student_id_label)
                    userNameEditText.hint = getString(R.string.student_id_hint)

                    guestPasswordTextView.setOnClickListener {
                        groupAuthViewModel.onGuestPasswordClicked()
                    }
                }
            }
        }

    private fun updateGuestPasswordVisibility(guestControl: GuestControl?) {
        // Visible only when the result carries a guest control; a null one hides the toggle.
        binding.guestPasswordTextView.showIf(guestControl != null)
    }
}
