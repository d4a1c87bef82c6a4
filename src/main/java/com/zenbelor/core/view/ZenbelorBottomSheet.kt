/*
 * Bottom sheet that wraps any DialogFragment named in its navigation arguments, creating it by
 * class name and placing it in its host layout. When the sheet's dialog is shown, it forces the
 * sheet into the fully expanded state rather than leaving it at its default height.
 */
package com.zenbelor.core.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.navArgs
import com.zenbelor.core.LayoutIds
import com.zenbelor.core.ViewIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@Suppress("unused")
class ZenbelorBottomSheet : BottomSheetDialogFragment() {

    private val args: BottomSheetArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = View.inflate(requireActivity(), LayoutIds.fragmentHost, null)

        // Hosts the dialog fragment whose class name is passed in the navigation arguments
        childFragmentManager.beginTransaction().apply {
            replace(ViewIds.fragmentContainer,
                (Class.forName(args.className).newInstance() as DialogFragment).apply {
                    arguments = args.toBundle()
                },
                null)
            commit()
        }
        return v
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Runs each time the dialog is shown. A dialog that is not a BottomSheetDialog, or a
            // missing sheet view, leaves the state unchanged.
            setOnShowListener {
                expandBottomSheet(it)
            }
        }
    }

    private fun expandBottomSheet(di: DialogInterface) {
        val bottomSheetDialog = di as? BottomSheetDialog
        bottomSheetDialog
            ?.findViewById<FrameLayout>(ViewIds.bottomSheet)
            ?.apply {
                BottomSheetBehavior.from(this)?.state = BottomSheetBehavior.STATE_EXPANDED
            }
    }
}
