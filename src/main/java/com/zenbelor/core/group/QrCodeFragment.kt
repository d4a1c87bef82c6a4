/*
 * Shows a dialog with a title, an owner avatar and name, and a QR code generated from a link, and
 * lets the user share that QR code as a PNG image. The factory functions put every input into the
 * arguments bundle, and the lazy properties read them back on first access, so these properties
 * work only once arguments are set. The view is bound in onViewCreated from either a serialized
 * owner or separate image and name values. The share button saves the bitmap and hands its URI to
 * a system chooser.
 */
package com.zenbelor.core.group

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zenbelor.core.ColorResources
import com.zenbelor.core.Drawables
import com.zenbelor.core.StringResources
import com.zenbelor.core.Styles
import com.zenbelor.core.base.Result2
import com.zenbelor.core.databinding.FragmentQrCodeBinding
import com.zenbelor.core.extension.generateQrBitmap
import com.zenbelor.core.extension.loadImage
import com.zenbelor.core.extension.saveBitmapForSharing
import com.zenbelor.core.extension.toZenbelorImageUrl
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.util.SnackbarHelper
import com.zenbelor.model.ZenbelorImageUrl
import com.zenbelor.model.GridOwner
import logging.TraceLogger

class QrCodeFragment : DialogFragment() {
    /**
     * Assigned in onCreateView, before any other method here reads it.
     */
    private var binding by viewLifecycleProperty<FragmentQrCodeBinding>()

    private val title by lazy { requireArguments().getString("ARGUMENT_TITLE") }
    private val link by lazy { requireArguments().getString("ARGUMENT_LINK") }
    private val owner by lazy { requireArguments().getSerializable("ARGUMENT_OWNER") as GridOwner? }
    private val userImageUrl by lazy { (requireArguments().getSerializable("ARGUMENT_IMAGE_URL") as? String).toZenbelorImageUrl() }
    private val userDisplayName by lazy { requireArguments().getSerializable("ARGUMENT_DISPLAY_NAME") as String? }
    /**
     * Generated once on first use and reused by both binding and sharing; it stays null when there
     * is no link argument.
     */
    private val qrBitmap by lazy { link?.generateQrBitmap() }

    private fun showErrorSnackbar() {
        SnackbarHelper.show(
            anchorView = binding.root,
            message = getString(StringResources.qr_code_error),
            backgroundColor = requireContext().getColor(ColorResources.error),
            textColor = null,
            iconRes = Drawables.ic_error,
            duration = 5000,
        )
    }

    private fun shareQrCode() {
        // The safe call leaves result null when no bitmap exists, and the null branch below
        // handles that apart from a failed save.
        val result = qrBitmap?.saveBitmapForSharing(requireContext())
        when (result) {
            is Result2.Success -> result.value.let { uri ->
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // The receiving app needs read permission on the content URI to open the image.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(Intent.EXTRA_TITLE, title)
                intent.type = "image/png"
                val shareIntent = Intent.createChooser(intent, null)
                startActivity(shareIntent)
            }
            is Result2.Failure -> {
                showErrorSnackbar()
                TraceLogger.logError(result.exception, "Failed to save QR to file")
            }
            // Reached when qrBitmap is null, so there is no exception to log, only a message.
            null -> {
                showErrorSnackbar()
                TraceLogger.logErrorMessage("Failed to save QR to file")
            }
        }
    }

    private fun bindOwnerDetails(userImageUrl: ZenbelorImageUrl?, userDisplayName: String?) {
        // A missing display name stops binding with an exception, so callers must supply a name,
        // either directly or through the owner.
        if (userDisplayName == null) {
            throw Exception("Invalid owner details")
        }
        binding.qrCodeFragmentTitle.text = title
        binding.ownerImageView.loadImage(userImageUrl)
        binding.qrCodeFragmentName.text = userDisplayName
        binding.qrCodeFragmentQr.setImageBitmap(qrBitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog itself is created.
        setStyle(STYLE_NORMAL, Styles.TransparentBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentQrCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an owner argument, the separate image and name values from newInstance are used;
        // otherwise the owner's own image URL and display name are shown.
        if (owner == null) {
            bindOwnerDetails(userImageUrl, userDisplayName)
        } else {
            bindOwnerDetails(owner?.imageUrl.toZenbelorImageUrl(), owner?.displayName)
        }

        binding.closeButton.setOnClickListener(::onCloseClick)
        binding.qrCodeFragmentShare.setOnClickListener(::onShareClick)
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onShareClick(v: View) {
        shareQrCode()
    }

    companion object {
        fun newInstance(
            title: String,
            link: String,
            imageUrl: ZenbelorImageUrl?,
            displayName: String?,
        ): QrCodeFragment = QrCodeFragment().apply {
            arguments = Bundle().apply {
                putString("ARGUMENT_TITLE", title)
                putString("ARGUMENT_LINK", link)
                // Only the raw URL string is stored, and userImageUrl converts it back when read.
                putString("ARGUMENT_IMAGE_URL", imageUrl?.imageUrl)
                putString("ARGUMENT_DISPLAY_NAME", displayName)
            }
        }

        fun newInstanceWithOwner(
            title: String,
            link: String,
            owner: GridOwner,
        ): QrCodeFragment =
            QrCodeFragment().apply {
                arguments = Bundle().apply {
                    putString("ARGUMENT_TITLE", title)
                    putString("ARGUMENT_LINK", link)
                    // This factory leaves the image and name arguments unset, so onViewCreated
                    // takes the owner branch.
                    putSerializable("ARGUMENT_OWNER", owner)
                }
            }
    }
}
