/*
 * Shows the newly created group: its image, its name, join information, and actions that share the
 * group's vanity URL, copy it, or show it as a QR code. The Group arrives serialized in the
 * arguments that newInstance builds and is read lazily on first use. onViewCreated fills the
 * views, pads the root view by the system insets, and connects each button to a private action.
 * The done and add-members buttons both hand the group back to the host activity through
 * OnGroupActionListener.
 */
package com.zenbelor.core.group

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.core.StringResourceIds
import com.zenbelor.core.extension.groupVanityUrl
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.loadGlideUrl
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.setVisibleIf
import com.zenbelor.model.Group

class GroupCreationConfirmationFragment : Fragment(LayoutResources.groupCreationConfirmation) {

    /**
     * Deserialized on first access; requireArguments throws if the fragment was created without
     * arguments, so build it through newInstance.
     */
    private val group by lazy { requireArguments().getSerializable(ARGUMENT_GROUP) as Group }

    private var windowInsets: WindowInsetsCompat = WindowInsetsCompat.Builder().build()

    /**
     * Lazy because requireContext works only after the fragment is attached.
     */
    private val clipboardManager by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * The host activity implements this. If it does not, the safe cast makes the done and
     * add-members clicks do nothing.
     */
    interface OnGroupActionListener {
        fun onGroupSelected(group: Group)
    }

    /**
     * Replaces the view's padding with the combined insets of the three requested types. The
     * insets are returned unconsumed, so child views still receive them.
     */
    private fun applyWindowInsets(
        insets: WindowInsetsCompat,
        view: View
    ): WindowInsetsCompat {
        insets.getInsets(
            WindowInsetsCompat.Type.c() or
                    WindowInsetsCompat.Type.d() or
                    WindowInsetsCompat.Type.a()
        ).let {
            view.setPadding(
                it.left,
                it.top,
                it.right,
                it.bottom
            )
        }
        return insets
    }

    /**
     * Copies the vanity URL as plain text under the label "Join URL", then confirms with a short
     * toast.
     */
    private fun copyJoinUrl() {
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                "Join URL",
                group.groupVanityUrl()
            )
        )

        Toast.makeText(requireContext(), StringResourceIds.copiedToClipboard, Toast.LENGTH_SHORT)
            .show()
    }

    private fun showQrCode() {
        // Without an owner no dialog appears, because QrCodeFragment requires the organizer.
        group.owner?.let { organizer ->
            val dialog = QrCodeFragment.newInstance(
                group.name,
                group.groupVanityUrl(),
                organizer
            )

            dialog.show(childFragmentManager, "GroupCreationConfirmationFragment")
        }
    }

    private fun shareGroup() {
        // Sends the URL as text and the group name as title; a null chooser title leaves the
        // heading to the system.
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, group.groupVanityUrl())
            putExtra(Intent.EXTRA_TITLE, group.name)
            type = "text/plain"
        }.let { intent ->
            startActivity(Intent.createChooser(intent, null))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs again whenever new insets are dispatched, storing the latest insets and padding the
        // view again.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            this.windowInsets = insets
            applyWindowInsets(insets, view)
        }
        // Only the circular image view is used here, so it is shown and the regular one hidden
        // before the image loads.
        requireView().findViewById<View>(ResourceIdsMain.circleImageView).setVisible()
        requireView().findViewById<View>(ResourceIdsMain.regularImageView).hide()

        requireView().findViewById<ImageView>(ResourceIdsMain.circleImageView)
            .loadGlideUrl(group.cachableImageUrl)
        requireView().findViewById<TextView>(ResourceIdsMain.groupNameTextView).text = group.name
        requireView().findViewById<TextView>(ResourceIdsMain.joinInfoTextView).text = getString(
            if (group.emailDomains.any()) {
                StringResourceIds.anyoneCanJoin
            } else {
                StringResourceIds.restrictedToEmailDomains
            }
        )

        // The add-members button and the share-link layout show in opposite cases of emailDomains
        // being empty. INVISIBLE, unlike GONE, keeps the layout's space while it is hidden.
        requireView().findViewById<View>(ResourceIdsMain.addMembersButton).setVisibleIf(group.emailDomains.isEmpty())
        requireView().findViewById<ConstraintLayout>(ResourceIdsMain.shareLinkLayout).visibility =
            if (group.emailDomains.any()) View.VISIBLE else View.INVISIBLE

        requireView().findViewById<ImageButton>(ResourceIdsMain.shareButton).setOnClickListener { shareGroup() }
        requireView().findViewById<ImageButton>(ResourceIdsMain.qrCodeButton).setOnClickListener { showQrCode() }
        requireView().findViewById<ImageButton>(ResourceIdsMain.copyLinkButton).setOnClickListener { copyJoinUrl() }
        requireView().findViewById<Button>(ResourceIdsMain.doneButton).setOnClickListener {
            (requireActivity() as? OnGroupActionListener)?.onGroupSelected(group)
        }
        requireView().findViewById<Button>(ResourceIdsMain.addMembersButton).setOnClickListener {
            (requireActivity() as? OnGroupActionListener)?.onGroupSelected(group)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        private const val ARGUMENT_GROUP = "ARGUMENT_GROUP"

        /**
         * The group is stored as a Serializable under ARGUMENT_GROUP, which the lazy group
         * property reads back.
         */
        fun newInstance(group: Group): GroupCreationConfirmationFragment {
            return GroupCreationConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGUMENT_GROUP, group)
                }
            }
        }
    }
}
