/*
 * Hosts the Compose share screen for the SharableItem that arrives as a navigation argument, and
 * maps the screen's callbacks to Android actions. Share opens the system chooser with the item's
 * link. Close navigates up. Group access opens the access-control dialog, and the QR button shows
 * a QR dialog as a child fragment. Every handler reads navArgs lazily, so they rely on the
 * fragment having its arguments set.
 */
package com.zenbelor.core.view.share

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zenbelor.core.extension.navigate
import com.zenbelor.core.group.GroupAccessControlDialog
import com.zenbelor.core.group.QrCodeFragment

/**
 * Displays and handles a share action. A share action can be a share of a group or a topic.
 */
class ShareFragment : Fragment() {

    private val navArgs: ShareFragmentArgs by navArgs()

    private fun showGroupAccess() {
        // Does nothing when the item has no group id.
        navArgs.sharableItem.groupId?.let { groupId ->
            findNavController().navigate(
                GroupAccessControlDialog::class,
                GroupAccessControlDialog.newInstance(groupId)
            )
        }
    }

    private fun showQrCode() {
        // Topics use the topic name, with null becoming an empty string; a null link likewise
        // becomes an empty string.
        val groupName =
            if (navArgs.sharableItem.shareItemMode == ShareItemMode.GROUP)
                navArgs.sharableItem.groupName
            else
                navArgs.sharableItem.topicName ?: ""
        QrCodeFragment.newInstance(
            groupName,
            navArgs.sharableItem.linkUrl ?: "",
            navArgs.sharableItem.gridOwner
        ).show(childFragmentManager, "SharableFragment")
    }

    private fun launchShareSheet() {
        // Unlike showQrCode, this keeps a null topic name, so the title extra can be null.
        val message = if (navArgs.sharableItem.shareItemMode == ShareItemMode.GROUP)
            navArgs.sharableItem.groupName
        else
            navArgs.sharableItem.topicName
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, navArgs.sharableItem.linkUrl)
            putExtra(Intent.EXTRA_TITLE, message)
            type = "text/plain"
        }
        // With a null title the chooser uses its default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is torn down
            // when the fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                MaterialTheme {
                    // The UI only raises events; each lambda or function reference routes one
                    // button to the matching private handler above.
                    ShareComposable(
                        navArgs.sharableItem,
                        onShare = { launchShareSheet() },
                        onCloseClicked = { findNavController().navigateUp() },
                        onGroupAccessClicked = ::showGroupAccess,
                        onQrCodeClicked = ::showQrCode
                    )
                }
            }
        }
    }
}
