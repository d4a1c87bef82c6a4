/*
 * Presents a frameless dialog that introduces AR and lets the user request an ARCore install or
 * skip it. When the view is created, it wires both buttons, checks ARCore availability with
 * userRequestedInstall = true and sets the title. onStart then gives the window a transparent
 * inset background and dims what lies behind it. Skip and cancel report onArIntroductionSkipped to
 * the fragment-scoped QrScanViewModel. Enable attempts the install, shows a toast on
 * FatalException, dismisses and reports onArInstallRequested.
 */
package com.zenbelor.core.qr

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.zenbelor.core.StringResources
import com.zenbelor.core.Styles
import com.zenbelor.core.extension.viewLifecycleProperty
import com.google.ar.core.ArCoreApk
import com.google.ar.core.exceptions.FatalException
import hc.FragmentDialogArIntroductionBinding
import io.reactivex.disposables.a_2

class ArIntroductionDialogFragment : DialogFragment() {

    private var binding: FragmentDialogArIntroductionBinding by viewLifecycleProperty()
    private val viewModel: QrScanViewModel by viewModels()
    private val disposables = a_2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the default dialog frame, so the look comes from the layout and
        // the given theme.
        setStyle(STYLE_NO_FRAME, Styles.arIntroductionDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDialogArIntroductionBinding.inflate(inflater, container, false)
        with(binding) {
            enableButton.setOnClickListener(::onEnableClick)
            skipButton.setOnClickListener(::onSkipClick)
        }

        requireContext().checkArCoreAvailability(userRequestedInstall = true)

        dialog?.setTitle(StringResources.arIntroductionTitle)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Transparent inset background with the surroundings dimmed
        dialog?.window?.apply {
            val back = ColorDrawable(Color.TRANSPARENT)
            // InsetDrawable takes this inset in pixels, applied to all four sides.
            val margin = 32
            val inset = InsetDrawable(back, margin)

            setBackgroundDrawable(inset)

            val windowParams = this.attributes
            if (windowParams != null) {
                // dimAmount only takes effect with FLAG_DIM_BEHIND set, and that flag is ORed in
                // so existing window flags are kept.
                windowParams.dimAmount = 0.80f
                windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            // The attributes are assigned back so the window applies the changed dim settings.
            this.attributes = windowParams
        }
    }

    /**
     * onCancel fires for back presses or outside taps but not for dismiss(), so onSkipClick
     * reports the skip itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onArIntroductionSkipped()
    }

    override fun onStop() {
        super.onStop()
        disposables.d()
    }

    private fun onSkipClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
        viewModel.onArIntroductionSkipped()
    }

    private fun onEnableClick(@Suppress("UNUSED_PARAMETER") view: View) {
        requestArInstall()
    }

    private fun requestArInstall() {
        try {
            installArCore(
                requireActivity(),
                true,
                messageType = ArCoreApk.UserMessageType.USER_ALREADY_INFORMED
            )
        } catch (exception: FatalException) {
            Toast.makeText(context, StringResources.arCoreInstallError, Toast.LENGTH_LONG).show()
        }
        // These steps run whether or not the install threw, so the view model learns of the
        // request even after the error toast.
        dismiss()
        viewModel.onArInstallRequested()
    }
}
