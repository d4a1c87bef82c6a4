/*
 * Shows the screen where a recorded response gets its details: either a display name or first
 * name, last name and email, plus an optional title and link, with a selfie card above them.
 * newInstance packs the captured files, any prefilled names and email, and the feature flags into
 * the arguments, and lazy properties read them back. onCreateView inflates the main binding and
 * binds three sub-bindings to the same root, which onActivityCreated needs before it sets
 * visibility, hints and listeners. Submitting runs submitForm, which validates the visible fields
 * and hands the values to the activity-scoped RecorderViewModel. The selfie options sheet sends
 * its choices to the same view model, and onStop dismisses any sheets still open.
 */
package com.zenbelor.core.recorder

import android.content.DialogInterface
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources
import com.zenbelor.core.ViewIds
import com.zenbelor.core.auth.viewmodel.UserViewModel
import com.zenbelor.core.databinding.DialogSheetBinding
import com.zenbelor.core.databinding.FragmentResponseInfoBinding
import com.zenbelor.core.databinding.ResponseInfoFormFieldBinding
import com.zenbelor.core.databinding.ResponseInfoSelfieCardBinding
import com.zenbelor.core.databinding.ResponseInfoToolbarBinding
import com.zenbelor.core.extension.applyResources
import com.zenbelor.core.extension.asyncDownloadToDownloadsFolder
import com.zenbelor.core.extension.fadeIn
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.loadImage
import com.zenbelor.core.extension.show
import com.zenbelor.core.extension.showError
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.model.AuthenticationState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File

class ResponseInfoFragment: AssetManagerImpl() {
    /**
     * Both view models are scoped to the activity, so their state is shared with other screens of
     * that activity rather than owned by this fragment.
     */
    private val recorderViewModel by activityViewModels<RecorderViewModel>()
    private val userViewModel by activityViewModels<UserViewModel>()

    /**
     * Assigned in onCreateView and tied to the view lifecycle, so it must only be read between
     * onCreateView and the view's destruction.
     */
    private var binding: FragmentResponseInfoBinding by viewLifecycleProperty()
    /**
     * These three are bound in onCreateView against the main binding's root; any access before
     * that, including a call to setCapturedFiles, throws UninitializedPropertyAccessException.
     */
    private lateinit var responseInfoFormFieldBinding: ResponseInfoFormFieldBinding
    private lateinit var responseInfoSelfieCardBinding: ResponseInfoSelfieCardBinding
    private lateinit var responseInfoToolbarBinding: ResponseInfoToolbarBinding

    /**
     * Every options sheet shown is added here, so onStop can dismiss them all and no sheet
     * outlives the stopped fragment.
     */
    private val dialogs: MutableList<DialogInterface> = mutableListOf()

    /**
     * Each lazy value is read from the arguments once, on first access, and then cached; later
     * writes to the arguments do not change the value this instance sees.
     */
    private val selfieFile by lazy { arguments?.getSerializable(ARGUMENT_SELFIE_FILE) as? File }
    private val videoFile by lazy { arguments?.getSerializable(ARGUMENT_VIDEO_FILE) as? File }
    /**
     * Missing or null strings become "", so the isBlank and isEmpty checks below need no null
     * handling.
     */
    private val displayName by lazy { arguments?.getString(ARGUMENT_DISPLAY_NAME) ?: "" }
    private val firstName by lazy { arguments?.getString(ARGUMENT_FIRST_NAME) ?: "" }
    private val lastName by lazy { arguments?.getString(ARGUMENT_LAST_NAME) ?: "" }
    private val email by lazy { arguments?.getString(ARGUMENT_EMAIL) ?: "" }
    private val showDisplayName by lazy { arguments?.getBoolean(ARGUMENT_SHOW_DISPLAY_NAME, false) ?: false }
    /**
     * The defaults differ by flag: email required, links, title and editing default to true when
     * absent, while display-name mode and selfie confirmation default to false.
     */
    private val isEmailRequired by lazy { arguments?.getBoolean(ARGUMENT_EMAIL_REQUIRED, true) ?: true}
    private val areLinksAllowed by lazy { arguments?.getBoolean(ARGUMENT_LINKS_ALLOWED, true) ?: true }
    private val isTitleAllowed by lazy { arguments?.getBoolean(ARGUMENT_TITLE_ALLOWED, true) ?: true }
    private val isEditingAllowed by lazy { arguments?.getBoolean(ARGUMENT_EDITING_ALLOWED, true) ?: true }
    private val isShowingSelfieConfirmationOnly by lazy { arguments?.getBoolean(ARGUMENT_SELFIE_CONFIRMATION, false) ?: false }

    /**
     * Keys for the arguments bundle, shared by newInstance and the lazy getters.
     */
    companion object {
        private const val ARGUMENT_SELFIE_FILE = "ARGUMENT_SELFIE_FILE"
        private const val ARGUMENT_VIDEO_FILE = "ARGUMENT_VIDEO_FILE"
        private const val ARGUMENT_DISPLAY_NAME = "ARGUMENT_DISPLAY_NAME"
        private const val ARGUMENT_FIRST_NAME = "ARGUMENT_FIRST_NAME"
        private const val ARGUMENT_LAST_NAME = "ARGUMENT_LAST_NAME"
        private const val ARGUMENT_EMAIL = "ARGUMENT_EMAIL"
        private const val ARGUMENT_SHOW_DISPLAY_NAME = "ARGUMENT_SHOW_DISPLAY_NAME"
        private const val ARGUMENT_EMAIL_REQUIRED = "ARGUMENT_EMAIL_REQUIRED"
        private const val ARGUMENT_LINKS_ALLOWED = "ARGUMENT_LINKS_ALLOWED"
        private const val ARGUMENT_TITLE_ALLOWED = "ARGUMENT_TITLE_ALLOWED"
        private const val ARGUMENT_EDITING_ALLOWED = "ARGUMENT_EDITING_ALLOWED"
        private const val ARGUMENT_SELFIE_CONFIRMATION = "ARGUMENT_SELFIE_CONFIRMATION"

        /**
         * The nullable strings and video file are stored as given. The getters later turn a null
         * string into "" and a null video file into null.
         */
        fun newInstance(
            selfieFile: File,
            videoFile: File?,
            displayName: String?,
            firstName: String?,
            lastName: String?,
            email: String?,
            showDisplayName: Boolean,
            emailRequired: Boolean,
            linksAllowed: Boolean,
            titleAllowed: Boolean,
            editingAllowed: Boolean,
            selfieConfirmationOnly: Boolean
        ): ResponseInfoFragment {
            val fragment = ResponseInfoFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARGUMENT_SELFIE_FILE, selfieFile)
            bundle.putSerializable(ARGUMENT_VIDEO_FILE, videoFile)
            bundle.putString(ARGUMENT_DISPLAY_NAME, displayName)
            bundle.putString(ARGUMENT_FIRST_NAME, firstName)
            bundle.putString(ARGUMENT_LAST_NAME, lastName)
            bundle.putString(ARGUMENT_EMAIL, email)
            bundle.putBoolean(ARGUMENT_SHOW_DISPLAY_NAME, showDisplayName)
            bundle.putBoolean(ARGUMENT_EMAIL_REQUIRED, emailRequired)
            bundle.putBoolean(ARGUMENT_LINKS_ALLOWED, linksAllowed)
            bundle.putBoolean(ARGUMENT_TITLE_ALLOWED, titleAllowed)
            bundle.putBoolean(ARGUMENT_EDITING_ALLOWED, editingAllowed)
            bundle.putBoolean(ARGUMENT_SELFIE_CONFIRMATION, selfieConfirmationOnly)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs after onCreateView, so every binding is set by now. The later visibility blocks
     * override the earlier ones, so their order decides the final layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to viewLifecycleOwner, so the observer stops with the view. Any state other than
        // Ready hides the whole subtree from accessibility services and disables the input
        // layouts. Ready restores both.
        recorderViewModel.getViewStates().observe(viewLifecycleOwner, {
            this.view?.importantForAccessibility = if (it is RecorderViewState.Ready) {
                View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
            setFieldsEnabled(it is RecorderViewState.Ready)
        })

        // Tapping the selfie card opens the bottom sheet with the selfie, video, delete, nametag
        // and cancel options.
        binding.selfieCard.root.setOnClickListener {
            showOptionsSheet()
        }

        // With no selfie file, the image view is left untouched.
        selfieFile?.let {
            responseInfoSelfieCardBinding.selfieImageView.loadImage(it, true)
        }

        responseInfoFormFieldBinding.firstNameEditText.setText(firstName)
        responseInfoFormFieldBinding.lastNameEditText.setText(lastName)

        // Display-name mode shows only the display-name field and prefills it from the view model,
        // with the cursor at the end. Otherwise the first-name, last-name and email fields are
        // shown.
        if (showDisplayName) {
            responseInfoFormFieldBinding.displayNameLayout.show()
            responseInfoFormFieldBinding.displayNameLayout.fadeIn()
            responseInfoFormFieldBinding.displayNameLayout.requestFocus()
            responseInfoFormFieldBinding.firstNameInputLayout.hide()
            responseInfoFormFieldBinding.lastNameInputLayout.hide()
            responseInfoFormFieldBinding.emailInputLayout.hide()

            val displayName = recorderViewModel.currentDisplayName

            if (!displayName.isNullOrEmpty()) {
                responseInfoFormFieldBinding.displayNameEditText.setText(displayName)
                responseInfoFormFieldBinding.displayNameEditText.setSelection(displayName.length)
            }
        } else {
            responseInfoFormFieldBinding.displayNameInputLayout.hide()
            responseInfoFormFieldBinding.firstNameInputLayout.show()
            responseInfoFormFieldBinding.firstNameInputLayout.fadeIn()
            responseInfoFormFieldBinding.firstNameInputLayout.requestFocus()
            responseInfoFormFieldBinding.lastNameInputLayout.show()
            responseInfoFormFieldBinding.emailInputLayout.show()
        }

        // Example: display-name mode, a user who is neither a guest nor authenticated, not
        // editable, takes this branch and gets an editable field. Here displayName is the argument
        // value, not the view-model value set above, and it replaces that text.
        if (((!recorderViewModel.isGuest() && !userViewModel.isAuthenticated()) || recorderViewModel.isEditable()) && showDisplayName) {
            responseInfoFormFieldBinding.displayNameEditText.setText(displayName)
            responseInfoFormFieldBinding.displayNameLayout.visibility = View.VISIBLE
            responseInfoFormFieldBinding.displayNameLayout.show()
            binding.userNameTextView?.visibility = View.INVISIBLE
            binding.userInfoView?.visibility = View.GONE
        } else if (!showDisplayName) {
            binding.userNameTextView?.visibility = View.GONE
            binding.userInfoView?.visibility = View.GONE
            responseInfoFormFieldBinding.displayNameLayout.visibility = View.GONE
            responseInfoFormFieldBinding.firstNameInputLayout.hide()
            responseInfoFormFieldBinding.lastNameInputLayout.hide()
            responseInfoFormFieldBinding.emailInputLayout.hide()
        } else if (userViewModel.isAuthenticated() || recorderViewModel.isGuest()) {
            binding.userNameTextView?.visibility = View.VISIBLE
            binding.userInfoView?.visibility = View.VISIBLE
            responseInfoFormFieldBinding.displayNameLayout.visibility = View.GONE
            responseInfoFormFieldBinding.firstNameInputLayout.hide()
            responseInfoFormFieldBinding.lastNameInputLayout.hide()
            responseInfoFormFieldBinding.emailInputLayout.hide()
        }
        // Hide the user info for guests who aren't signed in
        if (recorderViewModel.isGuest() && userViewModel.getAuthenticationState().value == AuthenticationState.UNAUTHENTICATED) {
            binding.userNameTextView?.visibility = View.INVISIBLE
            binding.userInfoView?.visibility = View.GONE
        }

        // When neither name was passed in, the first-name and last-name fields are forced visible,
        // whatever the branches above decided.
        if (firstName.isBlank() && lastName.isBlank()) {
            responseInfoFormFieldBinding.displayNameInputLayout.hide()
            responseInfoFormFieldBinding.firstNameInputLayout.show()
            responseInfoFormFieldBinding.lastNameInputLayout.show()
        }

        // A prefilled email is shown but locked. With no email it is shown empty, so after this
        // block the email layout is always visible.
        if (email.isNotBlank()) {
            responseInfoFormFieldBinding.emailEditText.setText(email)
            responseInfoFormFieldBinding.emailInputLayout.show()
            responseInfoFormFieldBinding.emailInputLayout.isEnabled = false
        } else {
            responseInfoFormFieldBinding.emailInputLayout.show()
        }

        // Both names prefilled and no display-name argument means the first-name and last-name
        // fields win over the display-name field.
        if (displayName.isEmpty() && firstName.isNotEmpty() &&
            lastName.isNotEmpty()) {
            responseInfoFormFieldBinding.displayNameInputLayout.hide()
            responseInfoFormFieldBinding.firstNameInputLayout.show()
            responseInfoFormFieldBinding.lastNameInputLayout.show()
        }

        if (areLinksAllowed) {
            responseInfoFormFieldBinding.linkInputLayout.show()
        } else {
            responseInfoFormFieldBinding.linkInputLayout.hide()
        }

        if (isTitleAllowed) {
            responseInfoFormFieldBinding.titleInputLayout.show()
        } else {
            responseInfoFormFieldBinding.titleInputLayout.hide()
        }

        // Picks the field that ends the form, in the order title, link, display name, last name.
        // Only that field gets the Go key that submits.
        val lastEditText = when {
            isTitleAllowed -> {
                responseInfoFormFieldBinding.titleEditText
            }
            areLinksAllowed -> {
                responseInfoFormFieldBinding.linkEditText
            }
            showDisplayName -> {
                responseInfoFormFieldBinding.displayNameEditText
            }
            else -> {
                responseInfoFormFieldBinding.lastNameEditText
            }
        }

        // The optional hint is used only when email is not required and an email was passed in.
        // Every other case shows the plain email hint.
        if (!isEmailRequired && email.isNotBlank()) {
            responseInfoFormFieldBinding.emailInputLayout.hint = getString(StringResources.emailOptionalHint)
        } else {
            responseInfoFormFieldBinding.emailInputLayout.hint = getString(StringResources.emailHint)
        }

        if (recorderViewModel.getCurrentTopic()?.isModerated == true) {
            binding.moderationTextView?.setText(StringResources.moderatedTopicMessage)
        }

        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening its full-screen editor in
        // landscape. Returning true for Go consumes the key, and any other action falls through to
        // default handling.
        lastEditText.imeOptions = EditorInfo.IME_ACTION_GO or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        lastEditText.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_GO && responseInfoFormFieldBinding.firstNameEditText != null) {
                submitForm()
                true
            } else {
                false
            }
        }
        // In selfie-confirmation mode the selfie is submitted without any form validation.
        binding.submitButton.setOnClickListener {
            if (isShowingSelfieConfirmationOnly) {
                recorderViewModel.submitSelfie()
            } else {
                submitForm()
            }
        }
        // Does nothing when no video file was passed in.
        responseInfoToolbarBinding.saveVideoButton.setOnClickListener {
            videoFile?.asyncDownloadToDownloadsFolder(requireContext())
        }

        responseInfoToolbarBinding.continueButton.setOnClickListener{ recorderViewModel.onContinue() }

        responseInfoToolbarBinding.saveVideoButton.visibility = if (isShowingSelfieConfirmationOnly) View.GONE else View.VISIBLE

        // Selfie confirmation hides the grouped form views and swaps the title and description
        // texts.
        if (isShowingSelfieConfirmationOnly) {
            binding.viewsToHideForSelfieConfirmation.hide()
            responseInfoToolbarBinding.titleTextView.setText(StringResources.selfieConfirmationTitle)
            binding.descriptionTextView.setText(StringResources.selfieConfirmationDescription)
            // Copies the current constraints of the content layout and changes only the selfie
            // card container to wrap its content. Applying the copy lets the card shrink to its
            // image once the form is hidden.
            val constraintSet = ConstraintSet().apply {
                clone(binding.contentLayout)
                constrainHeight(
                    ViewIds.selfieCardContainer,
                    ConstraintSet.WRAP_CONTENT
                )
            }
            constraintSet.applyTo(binding.contentLayout)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentResponseInfoBinding.inflate(inflater, container, false)

        // bind looks up each sub-binding's views by id inside the inflated root, so those layouts
        // must be part of the main layout.
        responseInfoFormFieldBinding = ResponseInfoFormFieldBinding.bind(binding.root)
        responseInfoSelfieCardBinding = ResponseInfoSelfieCardBinding.bind(binding.root)
        responseInfoToolbarBinding = ResponseInfoToolbarBinding.bind(binding.root)

        return binding.root
    }

    /**
     * Dismisses every sheet opened by showOptionsSheet and empties the list, so each sheet is
     * dismissed once.
     */
    override fun onStop() {
        super.onStop()

        dialogs.forEach {
            it.dismiss()
        }
        dialogs.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for fresh user data, then collects the current user while the fragment is at least
        // started. A null user leaves the name text as it is, and a null display name shows an
        // empty line.
        userViewModel.refreshUser()
        lifecycleScope.launchWhenStarted {
            userViewModel.getCurrentUser().collect { user ->
                if (user != null) {
                    binding.userNameTextView?.text = user.displayName ?: ""
                }
            }
        }
    }

    /**
     * Clears all six error messages first, so messages from an earlier attempt do not stay. The
     * visibility of the display-name layout then picks which rules apply.
     */
    private fun submitForm() {
        responseInfoFormFieldBinding.firstNameInputLayout.error = null
        responseInfoFormFieldBinding.lastNameInputLayout.error = null
        responseInfoFormFieldBinding.displayNameInputLayout.error = null
        responseInfoFormFieldBinding.emailInputLayout.error = null
        responseInfoFormFieldBinding.titleInputLayout.error = null
        responseInfoFormFieldBinding.linkInputLayout.error = null

        // Signed-in users and guests keep the display name passed in; others type it
        val displayName = if ((!recorderViewModel.isGuest() && !userViewModel.isAuthenticated()) || recorderViewModel.isEditable()) {
            responseInfoFormFieldBinding.displayNameEditText.text?.toString()
        } else {
            this.displayName
        }
        val firstName = responseInfoFormFieldBinding.firstNameEditText.text?.toString()
        val lastName = responseInfoFormFieldBinding.lastNameEditText.text?.toString()
        val email = responseInfoFormFieldBinding.emailEditText.text?.toString()?.trim()
        val title = responseInfoFormFieldBinding.titleEditText.text?.toString()
        val link = responseInfoFormFieldBinding.linkEditText.text?.toString()?.trim()
        // The link is trimmed before the check. A blank link counts as valid; any other value must
        // fully match the platform WEB_URL pattern.
        val isValidLink = link.isNullOrEmpty() || Patterns.WEB_URL.matcher(link).matches()

        // In display-name mode only the display name and the link are checked. First name, last
        // name and email are ignored.
        if (responseInfoFormFieldBinding.displayNameInputLayout.visibility == View.VISIBLE) {
            // A blank display name blocks the update. The link is still checked, so both problems
            // are flagged in one attempt.
            if (displayName.isNullOrBlank()) {
                responseInfoFormFieldBinding.displayNameInputLayout.error = getString(StringResources.displayNameRequiredError)
                responseInfoFormFieldBinding.displayNameInputLayout.requestFocus()
                responseInfoFormFieldBinding.displayNameEditText.setBackgroundResource(Drawables.inputErrorBackground)
                if (isValidLink) {
                    responseInfoFormFieldBinding.linkEditText.setBackgroundResource(Drawables.inputBackground)
                } else {
                    responseInfoFormFieldBinding.linkInputLayout.error = getString(StringResources.invalidLinkError)
                    responseInfoFormFieldBinding.linkEditText.showError(StringResources.invalidLinkError)
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    responseInfoFormFieldBinding.linkEditText.requestFocus()
                    responseInfoFormFieldBinding.linkEditText.setBackgroundResource(Drawables.inputErrorBackground)
                }
            } else {
                responseInfoFormFieldBinding.displayNameEditText.setBackgroundResource(Drawables.inputBackground)
                if (isValidLink) {
                    responseInfoFormFieldBinding.linkEditText.setBackgroundResource(Drawables.inputBackground)
                    // Only display name, title and link are sent in this mode. Names and email are
                    // left out.
                    recorderViewModel.updateResponseInfo(
                        displayName = displayName,
                        title = title,
                        link = link
                    )
                } else {
                    responseInfoFormFieldBinding.linkInputLayout.error = getString(StringResources.invalidLinkError)
                    responseInfoFormFieldBinding.linkEditText.showError(StringResources.invalidLinkError)
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    responseInfoFormFieldBinding.linkEditText.requestFocus()
                    responseInfoFormFieldBinding.linkEditText.setBackgroundResource(Drawables.inputErrorBackground)
                }
            }
        } else {
            // Email is trimmed before matching, so surrounding spaces do not fail an otherwise
            // valid address.
            val isValidEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches()

            // Holds whether the email passes. When required it must match the email pattern; when
            // optional it may also be blank. Example: optional and "" gives true, while optional
            // and "abc" gives false.
            val shouldAllowEmptyEmail =
                if (isEmailRequired) isValidEmail else email.isNullOrBlank() || isValidEmail
            // The update is sent only when both names are non-blank, the email passes and the link
            // is valid. Otherwise each field is flagged on its own below.
            if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank() && shouldAllowEmptyEmail && isValidLink) {
                responseInfoFormFieldBinding.firstNameEditText.setBackgroundResource(Drawables.inputBackground)
                responseInfoFormFieldBinding.lastNameEditText.setBackgroundResource(Drawables.inputBackground)
                responseInfoFormFieldBinding.emailEditText.setBackgroundResource(Drawables.inputBackground)
                responseInfoFormFieldBinding.linkEditText.setBackgroundResource(Drawables.inputBackground)
                recorderViewModel.updateResponseInfo(
                    firstName = firstName,
                    lastName = lastName,
                    emailAddress = email,
                    title = title,
                    link = link
                )
            } else {
                // Each field is checked separately, so several errors can show at once. Focus
                // requests run in order, so the last failing field, up to the link, ends with
                // focus.
                if (firstName.isNullOrBlank()) {
                    responseInfoFormFieldBinding.firstNameInputLayout.error = getString(StringResources.firstNameRequiredError)
                    responseInfoFormFieldBinding.firstNameEditText.requestFocus()
                    responseInfoFormFieldBinding.firstNameEditText.setBackgroundResource(Drawables.inputErrorBackground)
                } else {
                    responseInfoFormFieldBinding.firstNameEditText.setBackgroundResource(Drawables.inputBackground)
                }
                if (lastName.isNullOrBlank()) {
                    responseInfoFormFieldBinding.lastNameInputLayout.error = getString(StringResources.lastNameRequiredError)
                    responseInfoFormFieldBinding.lastNameEditText.requestFocus()
                    responseInfoFormFieldBinding.lastNameEditText.setBackgroundResource(Drawables.inputErrorBackground)
                } else {
                    responseInfoFormFieldBinding.lastNameEditText.setBackgroundResource(Drawables.inputBackground)
                }
                // The required-email error is skipped only when email is optional and a prefilled
                // email was passed in. With a required, blank email the check below also fails, so
                // the layout ends with the invalid-email message.
                if (!(!isEmailRequired && this.email.isNotBlank()) && email.isNullOrBlank()) {
                    responseInfoFormFieldBinding.emailInputLayout.error = getString(StringResources.emailRequiredError)
                    responseInfoFormFieldBinding.emailEditText.requestFocus()
                    responseInfoFormFieldBinding.emailEditText.setBackgroundResource(Drawables.inputErrorBackground)
                } else {
                    responseInfoFormFieldBinding.emailEditText.setBackgroundResource(Drawables.inputBackground)
                }
                // Fails when a required email does not match, or when any non-blank email does not
                // match.
                if ((isEmailRequired && !isValidEmail) || (!email.isNullOrBlank() && !isValidEmail)) {
                    responseInfoFormFieldBinding.emailInputLayout.error = getString(StringResources.invalidEmailError)
                    responseInfoFormFieldBinding.emailEditText.requestFocus()
                    responseInfoFormFieldBinding.emailEditText.setBackgroundResource(Drawables.inputErrorBackground)
                } else {
                    responseInfoFormFieldBinding.emailEditText.setBackgroundResource(Drawables.inputBackground)
                }
                // The scroll to the bottom brings the link field into view when it is flagged.
                if (!isValidLink) {
                    responseInfoFormFieldBinding.linkInputLayout.error = getString(StringResources.invalidLinkError)
                    responseInfoFormFieldBinding.linkEditText.showError(StringResources.invalidLinkError)
                    responseInfoFormFieldBinding.linkEditText.requestFocus()
                    responseInfoFormFieldBinding.linkEditText.setBackgroundResource(Drawables.inputErrorBackground)
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                } else {
                    responseInfoFormFieldBinding.linkEditText.setBackgroundResource(Drawables.inputBackground)
                }
            }
        }
    }

    /**
     * Sets the same enabled flag on all six input layouts, including any that are hidden.
     */
    private fun setFieldsEnabled(enabled: Boolean) {
        responseInfoFormFieldBinding.displayNameInputLayout.isEnabled = enabled
        responseInfoFormFieldBinding.firstNameInputLayout.isEnabled = enabled
        responseInfoFormFieldBinding.lastNameInputLayout.isEnabled = enabled
        responseInfoFormFieldBinding.emailInputLayout.isEnabled = enabled
        responseInfoFormFieldBinding.linkInputLayout.isEnabled = enabled
        responseInfoFormFieldBinding.titleInputLayout.isEnabled = enabled
    }

    /**
     * Builds the name for a nametag from the field values. A visible, non-empty display name comes
     * first. Otherwise a visible first-name field gives first and last name joined by a space.
     * Example: "Ada" and "Lee" gives "Ada Lee", and "Ada" with "" gives "Ada ".
     */
    private fun resolveName(): String {
        val isGuestUser = recorderViewModel.isGuest()
        // Chooses the display-name source with the same rule as submitForm: the typed field for
        // users who are neither guests nor authenticated, or for editable responses; otherwise the
        // argument.
        val displayName = if ((!isGuestUser && !userViewModel.isAuthenticated()) ||
            recorderViewModel.isEditable()) {
            responseInfoFormFieldBinding.displayNameEditText.text?.toString()
        } else {
            this.displayName
        }
        val firstName = responseInfoFormFieldBinding.firstNameEditText.text?.toString()
        val lastName = responseInfoFormFieldBinding.lastNameEditText.text?.toString()

        if (!displayName.isNullOrEmpty() && responseInfoFormFieldBinding.displayNameInputLayout.isVisible) {
            return displayName
        }
        // The text of an EditText is normally non-null, so in practice this branch decides
        // whenever the first-name layout is visible.
        if (firstName != null && lastName != null && responseInfoFormFieldBinding.firstNameInputLayout.isVisible) {
            return "$firstName $lastName"
        }
        if (firstName != null && responseInfoFormFieldBinding.firstNameInputLayout.isVisible) {
            return firstName
        }
        if (lastName != null && responseInfoFormFieldBinding.lastNameInputLayout.isVisible) {
            return lastName
        }
        return ""
    }

    /**
     * The nametag button shows only when a display name was passed in as an argument, not when one
     * was typed. When it is hidden, the delete button takes the last-option background in its
     * place.
     */
    private fun bindNametagButton(dialogSheetBinding: DialogSheetBinding) {
        val shouldShowButton = displayName.isNotEmpty()
        dialogSheetBinding.createNametagButton.visibility = if (shouldShowButton) View.VISIBLE else View.GONE
        if (!shouldShowButton) {
            dialogSheetBinding.deleteOptionButton.background = resources.getDrawable(Drawables.lastOptionBackground)
        }
    }

    /**
     * Each option forwards the choice to the view model and then closes the sheet. The sheet is
     * themed through applyResources with this fragment's resources.
     */
    private fun showOptionsSheet() {
        val dialog = applyResources(BottomSheetDialog(requireContext()), resources)
        val binding = DialogSheetBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)

        binding.selfieOptionButton.setOnClickListener {
            recorderViewModel.onSelfieOption()
            dialog.dismiss()
        }

        binding.videoOptionButton.setOnClickListener {
            recorderViewModel.onVideoOption()
            dialog.dismiss()
        }

        binding.deleteOptionButton.setOnClickListener {
            recorderViewModel.onDeleteOption()
            dialog.dismiss()
        }

        bindNametagButton(binding)

        binding.createNametagButton.setOnClickListener {
            // The name is resolved again at tap time, so edits made while the sheet is open are
            // included.
            recorderViewModel.onNameOption(resolveName())
            dialog.dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        // The enabled state is decided once, when the sheet opens. An empty resolved name leaves
        // the button visible but disabled.
        binding.createNametagButton.isEnabled = resolveName().isNotEmpty()

        // Looks up the sheet container by the Material component's id and expands it fully, so no
        // option starts off-screen. If the view is not found the sheet opens in its default state.
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            val sheetBehavior = BottomSheetBehavior.from(it)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        dialog.show()
        // Tracked so onStop can dismiss it. Sheets closed earlier stay in the list until then.
        dialogs.add(dialog)
    }

    /**
     * Writes the new files into the arguments so a recreated fragment reads them, though this
     * instance's lazy values stay unchanged. It then reloads the selfie image and rebinds the save
     * button to the new video. It needs the view to exist, since it uses the sub-bindings.
     */
    fun setCapturedFiles(selfie: File?, video: File?) {
        arguments?.putSerializable(ARGUMENT_SELFIE_FILE, selfie)
        arguments?.putSerializable(ARGUMENT_VIDEO_FILE, video)
        if (selfie != null) {
            responseInfoSelfieCardBinding.selfieImageView.loadImage(selfie, true)
        }
        responseInfoToolbarBinding.saveVideoButton.setOnClickListener {
            video?.asyncDownloadToDownloadsFolder(requireContext())
        }
    }
}
