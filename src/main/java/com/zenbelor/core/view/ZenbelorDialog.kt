/*
 * Plain dialog that hosts a DialogFragment chosen by class name from its navigation arguments,
 * passes those arguments on, and clears the window background once the view exists.
 */
package com.zenbelor.core.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.navArgs
import com.zenbelor.core.LayoutIds
import com.zenbelor.core.ViewIds

@Suppress("unused")
class ZenbelorDialog : DialogFragment() {

    private val args: DialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = View.inflate(requireActivity(), LayoutIds.fragmentHost, null)

            // Hosts the dialog fragment whose class name is passed in the navigation arguments
            childFragmentManager.beginTransaction().apply {
                // As with the bottom sheet, the named class must be a DialogFragment with a public
                // no-argument constructor, or this throws.
                replace(ViewIds.fragmentContainer,
                    (Class.forName(args.className).newInstance() as DialogFragment).apply {
                        arguments = args.toBundle()
                    },
                    null)
                commit()
            }
            return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background lets only the child's own layout show around the hosted
        // content.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
