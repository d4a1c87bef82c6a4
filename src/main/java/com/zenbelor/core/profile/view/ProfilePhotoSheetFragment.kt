/*
 * Shows a bottom sheet with import, take and reset photo actions, each wired to a callback that
 * the caller supplies. Callers build it through create, which stores the three callbacks in
 * lateinit fields; the click listeners set up in onCreateView read those fields later. A boolean
 * resource decides whether the drag button or the close button is visible, and tapping the overlay
 * calls X0 on the parent fragment manager.
 */
package com.zenbelor.core.profile.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenbelor.core.R
import com.zenbelor.core.extension.setVisibleIf
import com.zenbelor.core.view.InsetsBottomSheetDialog
import kotlinx.android.synthetic.main.profile_photo_sheet.view.*

class ProfilePhotoSheetFragment : InsetsBottomSheetDialog() {

    companion object {
        fun create(
            importPhotoClicked: () -> Unit,
            takePhotoClicked: () -> Unit,
            resetPhotoClicked: () -> Unit
        ): ProfilePhotoSheetFragment {
            return ProfilePhotoSheetFragment().apply {
                this.importPhotoClicked = importPhotoClicked
                this.takePhotoClicked = takePhotoClicked
                this.resetPhotoClicked = resetPhotoClicked
            }
        }
    }

    // Must be set, normally by create, before any button is clicked; reading one that was never
    // set throws UninitializedPropertyAccessException.
    lateinit var importPhotoClicked: () -> Unit
    lateinit var takePhotoClicked: () -> Unit
    lateinit var resetPhotoClicked: () -> Unit

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = View.inflate(requireActivity(), R.layout.profile_photo_sheet, null).apply {
            profilePhotoSheetImportPhotoButton.setOnClickListener {
                importPhotoClicked()
                D0()
            }
            profilePhotoSheetTakePhotoButton.setOnClickListener {
                takePhotoClicked()
                D0()
            }
            profilePhotoSheetResetProfilePhotoButton.setOnClickListener {
                resetPhotoClicked()
                D0()
            }
        }
        // True hides the drag button and shows the close button; false does the reverse.
        val isTablet = view.resources.getBoolean(R.bool.image_cropper_constant)

        view.profilePhotoSheetDragButton.setVisibleIf(!isTablet)
        view.sheetCloseButton.setVisibleIf(isTablet)

        view.profilePhotoSheetOverlay.setOnClickListener {
            parentFragmentManager.X0()
        }

        return view
    }
}
