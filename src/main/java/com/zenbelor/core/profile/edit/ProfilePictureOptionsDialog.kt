/*
 * Shows a bottom sheet offering three photo actions and a cancel button. Each action handler
 * publishes its Option through setPreviousResult and then calls q0. Cancel calls only q0. The view
 * binding is set in onCreateView, then read in onViewCreated to attach the four click listeners
 * and show one of the two sheet controls.
 */
package com.zenbelor.core.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenbelor.core.AppBooleans
import com.zenbelor.core.extension.setPreviousResult
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.viewLifecycleProperty
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import hc.FragmentProfilePictureOptionsSheetBinding

class ProfilePictureOptionsDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and first read in onViewCreated, so the listener setup relies on
     * that lifecycle order.
     */
    private var binding: FragmentProfilePictureOptionsSheetBinding by viewLifecycleProperty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The last argument is false because the dialog attaches the returned root itself.
        binding = FragmentProfilePictureOptionsSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.importPhotoButton.setOnClickListener(this::onImportPhotoClick)
        binding.takePhotoButton.setOnClickListener(this::onTakePhotoClick)
        binding.resetPhotoButton.setOnClickListener(this::onResetPhotoClick)
        binding.cancelButton.setOnClickListener(this::onCloseClick)

        // Either the drag handle or the close button is shown, depending on the resource flag
        if (resources.getBoolean(AppBooleans.showSheetCloseButton)) {
            binding.profilePhotoSheetDragButton.setVisible(false)
            binding.sheetCloseButton.setVisible(true)
        } else {
            binding.sheetCloseButton.setVisible(false)
            binding.profilePhotoSheetDragButton.setVisible(true)
        }
    }

    /**
     * Each action handler sets its result before calling q0.
     */
    private fun onImportPhotoClick(view: View) {
        publishResult(Option.IMPORT_PHOTO)
        q0()
    }

    private fun onTakePhotoClick(view: View) {
        publishResult(Option.TAKE_PHOTO)
        q0()
    }

    private fun onResetPhotoClick(view: View) {
        publishResult(Option.RESET_PHOTO)
        q0()
    }

    /**
     * Cancel publishes no Option, so no result is set under the key when the sheet is left this
     * way.
     */
    private fun onCloseClick(view: View) {
        q0()
    }

    private fun publishResult(option: Option) {
        // The key string must match the one the reading side uses, or the chosen Option is never
        // seen.
        setPreviousResult("PROFILE_PICTURE_OPTIONS_RESULT_KEY", option)
    }

    enum class Option {
        IMPORT_PHOTO,
        TAKE_PHOTO,
        RESET_PHOTO
    }

    companion object
}
