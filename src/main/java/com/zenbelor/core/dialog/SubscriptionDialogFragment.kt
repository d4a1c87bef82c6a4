/*
 * Shows a dialog that takes an email address and a daily or weekly frequency and subscribes it to
 * a grid, topic or mixtape chosen by id. newInstance puts the id and type into the arguments.
 * onCreateView reads them, passes them to the activity-scoped view model, starts observing its
 * result, sets the type-specific text and wires the listeners. The selection helpers keep one of
 * the two options checked and record its frequency, and submitting checks the email before calling
 * the view model. A Complete result swaps the question layout for a success view, while a Fail
 * logs the error, dismisses the dialog and shows a toast.
 */
package com.zenbelor.core.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.zenbelor.core.ColorResources
import com.zenbelor.core.StringResources
import com.zenbelor.core.Styles
import com.zenbelor.core.dialog.SubscriptionViewModel.Companion.SubscriptionType
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.hideKeyboard
import com.zenbelor.core.extension.onTextChanged
import com.zenbelor.core.extension.show
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.model.async.Complete
import com.zenbelor.model.async.Fail
import databinding.FragmentSubscriptionDialogBinding
import kotlinx.coroutines.Job
import logging.TraceLogger

class SubscriptionDialogFragment : BaseDialogFragment() {

    private var binding: FragmentSubscriptionDialogBinding by viewLifecycleProperty()

    /**
     * Scoped to the host activity, so this dialog shares the view model instance with other
     * fragments of that activity.
     */
    private val viewModel by activityViewModels<SubscriptionViewModel>()

    /**
     * Null until the first selectOption call; onCreateView selects daily, so it normally holds
     * "daily" or "weekly" by the time submit is tapped.
     */
    private var frequency: String? = null

    /**
     * Read lazily on first use; requireArguments throws if the fragment was built without
     * arguments, so create it through newInstance.
     */
    private val resourceId by lazy { requireArguments().getLong(ARGUMENT_ID) }

    /**
     * The cast throws if the type argument is missing, since the result must be non-null.
     */
    private val subscriptionType by lazy {
        requireArguments().getSerializable(ARGUMENT_TYPE) as SubscriptionType
    }

    /**
     * Only marks this one option; callers pair it with deselectOption on the other so both rows
     * never look checked at once.
     */
    private fun selectOption(
        clickableView: ConstraintLayout,
        radioButton: RadioButton,
        option: String
    ) {
        clickableView.isSelected = true
        radioButton.isChecked = true
        frequency = option
    }

    private fun deselectOption(clickableView: ConstraintLayout, radioButton: RadioButton) {
        clickableView.isSelected = false
        radioButton.isChecked = false
    }

    /**
     * The row and its radio button get separate handlers with the same effect, so tapping either
     * one selects the option.
     */
    private fun onDailyButtonClick(view: View) {
        selectOption(binding.dailyButton, binding.dailyRadioButton, DAILY)
        deselectOption(binding.weeklyButton, binding.weeklyRadioButton)
    }

    private fun onDailyRadioClick(view: View) {
        selectOption(binding.dailyButton, binding.dailyRadioButton, DAILY)
        deselectOption(binding.weeklyButton, binding.weeklyRadioButton)
    }

    private fun onWeeklyButtonClick(view: View) {
        selectOption(binding.weeklyButton, binding.weeklyRadioButton, WEEKLY)
        deselectOption(binding.dailyButton, binding.dailyRadioButton)
    }

    private fun onWeeklyRadioClick(view: View) {
        selectOption(binding.weeklyButton, binding.weeklyRadioButton, WEEKLY)
        deselectOption(binding.dailyButton, binding.dailyRadioButton)
    }

    private fun showEmailError(errorMsg: String) {
        binding.emailErrorTextView.text = errorMsg
        binding.emailErrorTextView.show()
    }

    private fun submitEmail() {
        val typedText = binding.emailEditText.trimText()
        if (TextUtils.isEmpty(typedText)) {
            val message = getString(StringResources.error_form_incomplete_email)
            showEmailError(message)
            return
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(typedText).matches()) {
            val message = getString(StringResources.invalid_email_desc)
            showEmailError(message)
            return
        }

        // With no frequency recorded, the submit does nothing and shows no message.
        frequency?.let { freq ->
            view?.hideKeyboard()
            viewModel.onSubscribeClicked(freq, typedText)
        }
    }

    private fun showFollowSuccess() {
        binding.initialQuestionLayout.hide()
        binding.followSuccessView.show()
    }

    /**
     * Dismisses the dialog first, then reports the failure with a short toast.
     */
    private fun showError(throwable: Throwable) {
        TraceLogger.e(throwable)
        dismiss()
        Toast.makeText(context, StringResources.subscription_error, Toast.LENGTH_SHORT).show()
    }

    private fun onSubmitClick(view: View) {
        submitEmail()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    /**
     * Only result changes reach this block; a result that is neither Complete nor Fail leaves the
     * view unchanged.
     */
    private fun registerStateChanges(): Job = viewModel.observeState(
        this,
        SubscriptionState::result
    ) {
        when (it) {
            is Complete -> showFollowSuccess()
            is Fail -> showError(it.error)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, Styles.subscription_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawableResource(ColorResources.dialog_background)
        binding = FragmentSubscriptionDialogBinding.inflate(inflater, container, false)

        // The target is set, and observation restarted, on every view creation, before any result
        // is handled.
        viewModel.setSubscriptionTarget(subscriptionType, resourceId)
        registerStateChanges()

        // Each type sets the same three texts from its own strings; any other type keeps the
        // layout's defaults.
        when (subscriptionType) {
            SubscriptionType.GRID -> {
                binding.titleTextView.text = getString(StringResources.subscribe_grid_title)
                binding.descriptionTextView.text = getString(StringResources.subscribe_grid_description)
                dialog?.setTitle(getString(StringResources.subscribe_grid_title))
            }
            SubscriptionType.TOPIC -> {
                binding.titleTextView.text = getString(StringResources.subscribe_topic_title)
                binding.descriptionTextView.text = getString(StringResources.subscribe_topic_description)
                dialog?.setTitle(getString(StringResources.subscribe_topic_title))
            }
            SubscriptionType.MIXTAPE -> {
                binding.titleTextView.text = getString(StringResources.subscribe_mixtape_title)
                binding.descriptionTextView.text = getString(StringResources.subscribe_mixtape_description)
                dialog?.setTitle(getString(StringResources.subscribe_mixtape_title))
            }
            else -> Unit
        }

        binding.dailyButton.setOnClickListener { onDailyButtonClick(it) }
        binding.dailyRadioButton.setOnClickListener { onDailyRadioClick(it) }

        binding.weeklyButton.setOnClickListener { onWeeklyButtonClick(it) }
        binding.weeklyRadioButton.setOnClickListener { onWeeklyRadioClick(it) }

        // Enables submit only for non-blank text, but submitEmail still checks the format.
        binding.emailEditText.onTextChanged {
            binding.submitButton.isEnabled = !it.isNullOrBlank()
        }

        binding.submitButton.setOnClickListener { onSubmitClick(it) }
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.dismissButton.setOnClickListener { onDismissClick(it) }

        // Daily is preselected so that frequency is set before the user can submit.
        selectOption(binding.dailyButton, binding.dailyRadioButton, DAILY)

        return binding.root
    }

    companion object {
        private const val ARGUMENT_ID = "ARGUMENT_ID"
        private const val ARGUMENT_TYPE = "ARGUMENT_TYPE"
        private const val DAILY = "daily"
        private const val WEEKLY = "weekly"

        /**
         * Stores the id and type under the keys the lazy properties read back.
         */
        fun newInstance(resourceId: Long, subscriptionType: SubscriptionType) =
            SubscriptionDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARGUMENT_ID, resourceId)
                    putSerializable(ARGUMENT_TYPE, subscriptionType)
                }
            }

        // Strips leading and trailing spaces and control characters
        private fun EditText.trimText() = text.toString().trim { it <= ' ' }
    }
}
