/*
 * Handles a group code that the user types, or starts a QR scanner when the field is empty, and
 * then navigates away. Each text change swaps the submit button's icon between submit and scan. A
 * click passes the current text to handleCodeInput. A typed code is parsed with extractCode and
 * written back into the field. It is then either opened as a web page or passed to the
 * activity-scoped view model for validation.
 */
package com.zenbelor.core.home.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources
import com.zenbelor.core.ViewIds
import com.zenbelor.core.databinding.FragmentJoinGroupDialogBinding
import com.zenbelor.core.extension.extractCode
import com.zenbelor.core.extension.hideKeyboard
import com.zenbelor.core.extension.onTextChanged
import com.zenbelor.core.extension.openUrl
import com.zenbelor.core.extension.showView
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.home.viewModel.CodeValidationViewModel
import com.zenbelor.core.qr.QrScanActivity

class JoinGroupDialog : SegmentController() {
    /**
     * Scoped to the host activity through activityViewModels, so other fragments of the same
     * activity share this instance and its state.
     */
    private val viewModel: CodeValidationViewModel by activityViewModels()
    private var binding by viewLifecycleProperty<FragmentJoinGroupDialogBinding>(this)

    /**
     * An empty field means scan instead of type. In both branches navigateBack runs right after
     * the work starts, without waiting for a validation or scan result.
     */
    private fun handleCodeInput(code: String) {
        if (code.isNotEmpty()) {
            applyEnteredCode(code)
        } else {
            launchQrScanner()
        }

        navigateBack()
    }

    private fun launchQrScanner() {
        // request code 1 identifies the QR scan result
        startActivityForResult(QrScanActivity.createIntent(requireContext()), 1)
    }

    private fun applyEnteredCode(code: String) {
        binding.codeInputEditText.hideKeyboard()

        val parsedCode = code.extractCode()
        // The field is overwritten with the parsed form, so the text shown matches what is opened
        // or validated.
        binding.codeInputEditText.setText(parsedCode)
        // codes starting with "a/" are opened as links instead of being validated
        if (parsedCode.startsWith("a/")) {
            openLink(parsedCode)
        } else {
            viewModel.validateCode(parsedCode)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentJoinGroupDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The icon previews what a click will do. Typing "abc" shows the submit icon, and clearing
        // the field back to "" shows the scan icon, matching the empty-text branch in
        // handleCodeInput.
        binding.codeInputEditText.onTextChanged {
            val clearText = binding.submitCodeButton.resources.getString(StringResources.submitCodeLabel)
            if (!it.isNullOrEmpty()) {
                binding.submitCodeButton.setImageDrawable(ResourcesCompat.getDrawable(binding.submitCodeButton.resources, Drawables.submitCodeIcon, null))
            } else {
                binding.submitCodeButton.setImageDrawable(ResourcesCompat.getDrawable(binding.submitCodeButton.resources, Drawables.qrScanIcon, null))
            }

            binding.submitCodeButton.showView()
        }

        binding.codeInputEditText.requestFocus()
        binding.submitCodeButton.setOnClickListener { onSubmitClicked(it) }
    }

    override fun navigateBack() {
        binding.codeInputEditText.hideKeyboard()
        // The destination id is captured before the first W() call, so the check uses the state
        // found on entry. A match with ViewIds.doublePopDestination triggers a second W() call.
        val backStackEntry = findNavController().I()
        val destinationId = backStackEntry?.destination?.id
        findNavController().W()

        if (destinationId == ViewIds.doublePopDestination) {
            findNavController().W()
        }
    }

    private fun onSubmitClicked(view: View) {
        // The text is read at click time, so the action follows the same empty or non-empty rule
        // that chose the icon.
        handleCodeInput(binding.codeInputEditText.text.toString())
    }

    private fun openLink(url: String) {
        url.also {
            // The parsed code, with its "a/" prefix intact, is appended to a fixed base address.
            // The true flag is passed to openUrl unchanged.
            requireContext().openUrl("https://join.example/$it", true)
        }
    }
}
