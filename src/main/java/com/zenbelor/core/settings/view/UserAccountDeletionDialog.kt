/*
 * Dialog that asks the user to confirm deletion of their account, backed by an activity-scoped
 * AccountViewModel and UserViewModel. On view creation it calls loadData, then collects three
 * flows: deletion UI state drives the Delete button and the email error; stats and reasons fill
 * the checkbox label and the reason spinner; and the current user fills the email subtitle. Each
 * email edit, IME Done and checkbox toggle resubmits all three inputs through
 * validateDeletionRequest. Delete passes the user's email and chosen reason to deleteAccount, and
 * a DeletionSucceeded state opens a ConfirmationDialog.
 */
package com.zenbelor.core.settings.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.zenbelor.core.ColorResources
import com.zenbelor.core.StringResources
import com.zenbelor.core.Styles
import com.zenbelor.core.LayoutIds
import com.zenbelor.core.ViewIds
import com.zenbelor.core.auth.viewmodel.UserViewModel
import com.zenbelor.core.databinding.AccountDeletionDialogBinding
import com.zenbelor.core.extension.asHtmlSpanned
import com.zenbelor.core.extension.hideKeyboard
import com.zenbelor.core.extension.onTextChanged
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.settings.viewmodel.AccountViewModel
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.User
import com.zenbelor.model.UserAccountStats

import localization.Localization

class UserAccountDeletionDialog : AssetManagerImpl(), CompoundButton.OnCheckedChangeListener {
    private val userViewModel: UserViewModel by activityViewModels()
    /**
     * Assigned in onCreateView and read by every collector and listener set up in onViewCreated.
     */
    private var binding by viewLifecycleProperty<AccountDeletionDialogBinding>()
    private val accountViewModel: AccountViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies a frameless dialog with DeleteAccountDialogStyle, which must be set in onCreate,
        // before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, Styles.DeleteAccountDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Safe-call chain, so nothing is painted when no dialog or window exists.
        dialog?.window?.setBackgroundDrawableResource(ColorResources.white)
        binding = AccountDeletionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requested before the collectors below so that stats and reasons states can reach them.
        accountViewModel.loadData()
        lifecycleScope.e {
            accountViewModel.observeUiState().collect {
                // The Delete button is enabled only by ConfirmDeletion and disabled by every
                // InvalidUserInput case, so deletion needs a fresh valid validation.
                when (it) {
                    is AccountViewModel.DeletionUiState.ConfirmDeletion -> {
                        binding.delete.isEnabled = true
                        binding.accountDeletionEnterEmailLayout.error = null
                    }
                    is AccountViewModel.DeletionUiState.InvalidUserInput -> {
                        // Of the four errors, only EmailMismatch puts text under the email field;
                        // the others clear it, and the disabled button alone shows they are
                        // invalid.
                        when (val error = it.error) {
                            is AccountViewModel.DeletionError.InvalidEmail -> {
                                binding.accountDeletionEnterEmailLayout.error = null
                            }
                            is AccountViewModel.DeletionError.EmailMismatch -> {
                                binding.accountDeletionEnterEmailLayout.error = resources.getString(error.errorMessageId)
                            }
                            is AccountViewModel.DeletionError.ContentDeletionMissingConfirmation -> {
                                binding.accountDeletionEnterEmailLayout.error = null

                            }
                            is AccountViewModel.DeletionError.ProfileDeletionMissingConfirmation -> {
                                binding.accountDeletionEnterEmailLayout.error = null

                            }
                        }
                        binding.delete.isEnabled = false
                    }
                    is AccountViewModel.DeletionUiState.DeletionFailed -> {
                        Toast.makeText(
                            context,
                            resources.getString(StringResources.account_deletion_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is AccountViewModel.DeletionUiState.DeletionSucceeded -> {
                        showAccountDeletedDialog()

                    }
                }

            }
        }

        lifecycleScope.e {
            accountViewModel.observeStatsState().collect {
                when (it) {
                    is AccountViewModel.AccountStatsState.AccountStatsSuccess,
                    is AccountViewModel.AccountStatsState.AccountStatsFetchFail -> {
                        // Success and fetch failure share one path; a null stats value yields the
                        // label with no bold counts.
                        showAccountStats(it.getAccountStats())
                    }
                    is AccountViewModel.AccountStatsState.DeletionReasonsSuccess -> {
                        // A null reasons map leaves the spinner unchanged.
                        it.getDeletionReasons()?.apply {
                            populateReasonSpinner(this)
                        }
                    }
                }
            }
        }

        lifecycleScope.e {
            userViewModel.getCurrentUser().collect {
                showEmailSubtitle(it)
            }
        }

        binding.delete.setOnClickListener { requestAccountDeletion() }
        binding.cancel.setOnClickListener {
            accountViewModel.onDeleteCancelled()
            // The view model is told about the cancel before q0 runs.
            q0()
        }
        binding.accountDeletionDataCheckbox.setOnCheckedChangeListener(this)
        binding.profileDeletionDataCheckbox.setOnCheckedChangeListener(this)
        binding.emailEditText.onTextChanged { submitConfirmation(it) }
        binding.emailEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Returning false leaves the Done action unconsumed, so the system's default handling
        // still runs after validation and keyboard hiding.
        binding.emailEditText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    submitConfirmation(binding.emailEditText.text.toString())
                    activity?.hideKeyboard()
                }
            }
            false
        }
    }

    /**
     * Calls W on this fragment's NavController; also used by Cancel and after a successful
     * deletion.
     */
    override fun q0() {
        findNavController().W()
    }

    private fun submitConfirmation(input: String?) {
        // Compares the typed text with the email of the user currently held by UserViewModel,
        // together with both checkbox states.
        val inputEmail = userViewModel.getCurrentUser().value?.email ?: ""
        accountViewModel.validateDeletionRequest(
            input.toString(),
            inputEmail,
            binding.accountDeletionDataCheckbox.isChecked,
            binding.profileDeletionDataCheckbox.isChecked
        )
    }

    /**
     * Either checkbox revalidates with the current email text, so the inputs can be completed in
     * any order.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        submitConfirmation(binding.emailEditText.text.toString())
    }

    private fun requestAccountDeletion() {
        // With no current user or email, the let block is skipped and no deletion is requested.
        val inputEmail = userViewModel.getCurrentUser().value?.email

        inputEmail?.let { email ->

            val reason = binding.deleteReasonDropdownSpinner.selectedItem.let { item ->
                when (item) {
                    is String -> item
                    else -> null
                }
            }

            accountViewModel.deleteAccount(
                email,
                reason?.let {
                    // The literal placeholder entry is replaced by the localized default reason,
                    // so deleteAccount never receives it.
                    if (it == "- Select -")
                        resources.getString(StringResources.deletion_reason_default)
                    else
                        reason
                } ?: resources.getString(StringResources.deletion_reason_default)
            )
        }
    }

    /**
     * Example: stats with 2 grids, 3 topics and 5 responses give prefix + " (2 <grids>, 3
     * <topics>, 5 <responses>) " + suffix, with only the parenthesised part bold.
     */
    private fun showAccountStats(stats: UserAccountStats?) {
        val statDisplayString = SpannableStringBuilder().append(resources.getString(StringResources.account_deletion_data_prefix))
        stats?.let {
            val boldSpan = StyleSpan(Typeface.BOLD)
            // The span begins after the prefix, so the prefix stays regular weight.
            val start = statDisplayString.length
            statDisplayString.append(" (")
            statDisplayString.append("${stats.gridCount} ${resources.getString(StringResources.grids_label)}")
            statDisplayString.append(",")
            statDisplayString.append(" ${stats.topicCount} ${resources.getString(StringResources.topics_label)}")
            statDisplayString.append(",")
            statDisplayString.append(" ${stats.responsesCount} ${resources.getString(StringResources.responses_label)}")
            statDisplayString.append(") ")
            val end = statDisplayString.length
            statDisplayString.setSpan(
                boldSpan,
                start,
                end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        statDisplayString.append(resources.getString(StringResources.account_deletion_data_suffix))
        binding.accountDeletionDataCheckbox.text = statDisplayString
    }

    /**
     * Only the map's values are shown; keys are dropped, and entries keep the map's iteration
     * order.
     */
    private fun populateReasonSpinner(deletionReasons: Map<String, String>) {
        // The adapter is null when the fragment has no context, and the spinner then gets no
        // adapter.
        val adapter = context?.let {
            // convert translated text keys and fallback to server value if not available
            val deletionReasonList = deletionReasons.values.map { reason ->
                Localization.getStringIdForServerValue(reason)?.let {  // if server value has a string id, use it
                    getString(it)
                } ?: reason // if not use server value
            }
            ArrayAdapter(
                it,
                LayoutIds.layout_settings_deletion_reason_spinner_item,
                ViewIds.settings_deletion_reason_spinner_text,
                deletionReasonList.toTypedArray()
            )
        }
        binding.deleteReasonDropdownSpinner.apply {
            this.adapter = adapter
            // Selects the first entry without animation, so the reason starts at the top item.
            setSelection(0, false)
            gravity = Gravity.START
        }
    }

    /**
     * A null user leaves the subtitle unchanged; a user with no email gets the replacement string
     * in bold.
     */
    private fun showEmailSubtitle(user: User?) {
        user?.let {
            binding.txtEmailTo.text = SpannableStringBuilder().append(resources.getString(StringResources.delete_account_subtitle)).apply {
                val boldSpan = StyleSpan(Typeface.BOLD)
                val start = this.length
                this.append(" ${it.email ?: resources.getString(StringResources.user_email_replacement)}")
                val end = this.length
                this.setSpan(
                    boldSpan,
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Builds the confirmation from HTML text and runs onAccountDeletedConfirmed when the user
     * confirms.
     */
    private fun showAccountDeletedDialog() {
        activity?.supportFragmentManager?.let {
            ConfirmationDialog.fromHTML(
                title = getString(StringResources.account_deleted_title),
                content = getString(StringResources.account_deleted_message).asHtmlSpanned(),
                confirmation = getString(StringResources.account_deleted_confirm)
            ).apply {
                onConfirm = {
                    accountViewModel.onAccountDeletedConfirmed()
                }
            }.F0(it, null)
            // Runs straight after F0 without waiting for confirmation; if there is no activity,
            // neither the dialog nor q0 runs.
            q0()
        }

    }



    companion object
}
