/*
 * Shows a full-screen Compose dialog offering two group actions, and logs an analytics event for
 * each choice before navigating. The ComposeView built in onCreateView hosts GroupIntentDialog,
 * whose three callbacks close the dialog, open the group types screen with a first-run source, or
 * open JoinGroupDialog. onStart then stretches the dialog window to fill the screen.
 */
package com.zenbelor.core.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.NavActions
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.extension.navigateTo
import com.zenbelor.core.home.dialog.GroupIntentDialog
import com.zenbelor.core.home.dialog.JoinGroupDialog
import com.zenbelor.model.GroupActionSource
import javax.inject.Inject

class ComposableDialogFragment: BaseDialogFragment() {
    @Inject
    lateinit var zenbelorAnalytics: ZenbelorAnalytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).also {
            // Disposes the composition when the fragment's view tree lifecycle is destroyed, so it
            // does not outlive the fragment view.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            it.setContent {
                MaterialTheme {
                    // The group types path dismisses this dialog before navigating, while the join
                    // path leaves it open under JoinGroupDialog.
                    GroupIntentDialog(
                        onDismiss = { dismiss() },
                        onShowGroupTypes = {
                            zenbelorAnalytics.trackEvent("group_types_dialog_opened")
                            dismiss()
                            findNavController().navigate(
                                NavActions.groupTypesAction(source = GroupActionSource.FirstRunExperience())
                            )
                        },
                        onShowJoinGroup = {
                            zenbelorAnalytics.trackEvent("join_group_dialog_opened")
                            findNavController().navigateTo(JoinGroupDialog::class)
                        }
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
