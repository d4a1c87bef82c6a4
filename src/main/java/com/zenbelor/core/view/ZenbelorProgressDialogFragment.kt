/*
 * Progress dialog that shows a title and a cancel button, and reports cancellation through a
 * callback from the caller. Callers build it through create, which stores the title and callback
 * before the view is made. onCreateView then binds the title and wires the button.
 */
package com.zenbelor.core.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenbelor.core.ColorResources
import com.zenbelor.core.Styles
import com.zenbelor.core.databinding.FragmentProgressBinding
import com.zenbelor.core.extension.viewLifecycleProperty

class ZenbelorProgressDialogFragment : DialogFragment() {
    private var binding by viewLifecycleProperty<FragmentProgressBinding>()
    private var title: String? = null
    var onCancelCallback: () -> Unit = { }

    companion object {
        fun create(title: String, onCancelCallback: () -> Unit = { }) =
            ZenbelorProgressDialogFragment().apply {
                this.title = title
                this.onCancelCallback = onCancelCallback
            }
    }

    /**
     * Runs when the dialog is cancelled by back press or a touch outside, but not on dismiss. The
     * button path below therefore calls the callback itself, and each path reports once.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelCallback()
    }

    private fun onCancelButtonClick(view: View) {
        dismiss()
        onCancelCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the frameless progress
        // theme to apply.
        setStyle(STYLE_NO_FRAME, Styles.progressDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dialog?.window?.setBackgroundDrawableResource(ColorResources.dialogBackground)
        binding = FragmentProgressBinding.inflate(inflater, container, false)
        binding.progressText.text = title
        binding.cancelButton.setOnClickListener {
            onCancelButtonClick(it)
        }
        return binding.root
    }
}
