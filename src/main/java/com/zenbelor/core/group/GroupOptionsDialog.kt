/*
 * Shows a sheet of actions for one group, whose ID comes from the fragment arguments. onCreate
 * starts loading the group; while the view is resumed, each loaded group fills the header and
 * shows or hides rows by the user's role, and a load failure offers a retry. Each action row
 * publishes a Result under RESULT_KEY to the previous navigation entry, then navigates up. A
 * switch mirrors the group's notification setting: onResume checks whether the system lets the app
 * notify, then either fetches the setting or unchecks the switch.
 */
package com.zenbelor.core.group

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.PluralResources
import com.zenbelor.core.StringResources
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.extension.fadeIn
import com.zenbelor.core.extension.loadImage
import com.zenbelor.core.extension.setPreviousResult
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.util.SnackbarHelper
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.UserRole
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupEntity
import databinding.FragmentGroupDetailsSheetBinding
import kotlinx.coroutines.launch
import java.text.NumberFormat
import javax.inject.Inject

class GroupOptionsDialog : BaseDialogFragment() {
    private val groupViewModel: GroupViewModel by viewModels()
    private val optionsViewModel: GroupOptionsViewModel by viewModels()

    @Inject
    lateinit var zenbelorAnalytics: ZenbelorAnalytics

    /**
     * Built once, on first access, and then kept; it is null if the fragment has no context at
     * that moment.
     */
    private val notificationManager: NotificationManagerCompat? by lazy {
        context?.let { NotificationManagerCompat.from(it) }
    }

    /**
     * Reads the ID stored by buildArguments; requireArguments throws if the fragment was created
     * without arguments.
     */
    val groupId: Long by lazy { requireArguments().getLong(ARGUMENT_GROUP) }

    private var binding: FragmentGroupDetailsSheetBinding by viewLifecycleProperty()

    /**
     * Returns false if the app's notifications are off. From Android O on, it also returns false
     * if even one channel has importance NONE; with no channels at all, none() is true, so the
     * result is true.
     */
    private fun isNotificationAllowed(
        manager: NotificationManagerCompat
    ): Boolean {

        if (!manager.areNotificationsEnabled()) {
            return false // Notifications are disabled at all
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return manager.notificationChannels.none {
                it.importance == NotificationManager.IMPORTANCE_NONE
            } // A single blocked channel counts as not allowed
        }

        return true
    }

    /**
     * Joins the present parts in the order topics, responses, views with " · " between them,
     * skipping nulls. For example, "3 topics", "5 responses" and "12 views" give "3 topics · 5
     * responses · 12 views"; with topics null the result starts at "5 responses".
     */
    private fun joinParts(viewsText: String?, responsesText: String?, topicsText: String?): String {
        var result = topicsText.orEmpty()
        if (responsesText != null)
            result += if (result.isNotEmpty()) " · $responsesText" else responsesText
        if (viewsText != null)
            result += if (result.isNotEmpty()) " · $viewsText" else viewsText
        return result
    }

    /**
     * Each count picks its plural form from the count itself. Views are also passed through
     * NumberFormat, so 12000 shows with locale grouping, such as "12,000" in English. A negative
     * topic count leaves topics out of the subtitle.
     */
    private fun buildSubtitle(entity: GroupEntity): String {
        val views = if (entity.responseCount >= 0) {
            resources.getQuantityString(
                PluralResources.group_views,
                entity.viewCount,
                NumberFormat.getInstance().format(entity.viewCount)
            )
        } else null

        val responses =
            resources.getQuantityString(PluralResources.group_responses, entity.responseCount, entity.responseCount)

        val topics = if (entity.topicCount >= 0) {
            resources.getQuantityString(PluralResources.group_topics, entity.topicCount, entity.topicCount)
        } else null

        return joinParts(views, responses, topics)
    }

    /**
     * With no manager, the flag in the view model keeps its previous value.
     */
    private fun refreshNotificationState() {
        notificationManager?.let {
            optionsViewModel.allowNotifications = isNotificationAllowed(it)
        }

        // The progress bar stays visible until the allowNotificationsLiveData observer hides it
        // and shows the switch again.
        if (optionsViewModel.allowNotifications) {
            binding.notificationStatusSwitch.setVisible(false)
            binding.getNotificationStateProgressBar.setVisible(true)
            optionsViewModel.fetchGroupNotificationSetting(groupId)
        } else {
            binding.notificationStatusSwitch.isChecked = false
        }
    }

    private fun showToast() = Toast
        .makeText(context, StringResources.notification_update_failed, Toast.LENGTH_LONG)
        .show()

    private fun showGroupLoadError() = SnackbarHelper.factory.showRetry(binding.root) { groupViewModel.refresh() }

    /**
     * Called for every checked change of the switch. Turning it on while the system blocks
     * notifications does not reach the server; the user is sent to the system settings instead.
     */
    private fun toggleGroupNotificationState(enabled: Boolean) {
        if (enabled && !optionsViewModel.allowNotifications) {
            // Revert switch back to disabled
            binding.notificationStatusSwitch.isChecked = !enabled

            // Open dialog to inform user about notifications being off
            ConfirmationDialog.factory.create(
                getString(StringResources.enable_notification_title),
                getString(StringResources.enable_notification_message),
                getString(StringResources.enable_notification_positive_button),
                getString(StringResources.enable_notification_negative_button),
                false
            ).apply {
                onPositiveClick {
                    dismissDialog()
                    // The "package:" URI makes the settings screen open on this app's own details
                    // page.
                    val appPackageName = activity?.application?.packageName
                    val intent: Intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:$appPackageName")
                    )
                    startActivity(intent)
                }
                onNegativeClick { dismissDialog() }

                show(childFragmentManager, null)
            }
        } else {
            // Analytics is recorded only when the user mutes the group, not when they unmute it.
            if (!enabled) {
                zenbelorAnalytics.trackGroupNotificationMuteClicked(groupId)
            }
            // The lambda shows the "update failed" toast.
            optionsViewModel.updateGroupNotificationSetting(groupId, enabled) { showToast() }
        }
    }

    /**
     * The rows shown depend on the role. An owner sees delete but not leave. Any other role, or no
     * role, sees leave. Admins and higher see edit and settings, and everyone else sees "get
     * notifications".
     */
    private fun bindGroup(group: GroupEntity) {
        binding.groupHeaderImageView.loadImage(group.imageUrl)
        binding.groupName.text = group.name
        binding.groupSubtitle.text = buildSubtitle(group)

        val role = group.userGrid?.role
        // A null userGrid or role counts as not an admin.
        val isAdminOrHigher = role?.isAdmin() == true

        binding.deleteGroupLayout.setVisible(role == UserRole.OWNER)
        binding.leaveGroupLayout.setVisible(role != UserRole.OWNER)
        binding.editGroupLayout.setVisible(isAdminOrHigher)
        binding.settingsLayout.setVisible(isAdminOrHigher)
        binding.getNotificationsLayout.setVisible(!isAdminOrHigher)
    }

    /**
     * The value is delivered to the previous back stack entry under RESULT_KEY, so the caller
     * reads it there after navigateUp.
     */
    private fun publishResult(result: Result) = setPreviousResult(RESULT_KEY, result)

    /**
     * Closes the dialog by popping the navigation stack, so it works only when the dialog was
     * opened through the nav controller.
     */
    override fun dismissDialog() {
        findNavController().navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate rather than onViewCreated, so recreating only the view does not
        // trigger another load.
        groupViewModel.loadGroup(groupId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentGroupDetailsSheetBinding.inflate(inflater, container, false).also {
        // The binding is tied to the view lifecycle, so it must not be used after the view is
        // destroyed.
        binding = it
    }.root

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume, so a change made in the system settings screen shows up when
        // the user returns.
        refreshNotificationState()
        binding.groupDetailsSheet.fadeIn(500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection stops whenever the view drops below RESUMED and restarts on resume, so
            // binding and retry snackbars happen only while the sheet is in front.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                groupViewModel.group.collect { result ->
                    when (result) {
                        is Success -> bindGroup(result.requireValue())
                        is Fail -> showGroupLoadError()
                    }
                }
            }
        }
        binding.getNotificationsLayout.setOnClickListener {
            publishResult(Result.GET_NOTIFICATIONS)
            dismissDialog()
        }
        binding.editGroupLayout.setOnClickListener {
            publishResult(Result.EDIT_GROUP)
            dismissDialog()
        }

        binding.settingsLayout.setOnClickListener {
            publishResult(Result.GROUP_SETTINGS)
            dismissDialog()
        }

        binding.groupLeadsLayout.setOnClickListener {
            publishResult(Result.GROUP_LEADS)
            dismissDialog()
        }

        binding.leaveGroupLayout.setOnClickListener {
            publishResult(Result.LEAVE_GROUP)
            dismissDialog()
        }

        binding.reportGroupLayout.setOnClickListener {
            publishResult(Result.REPORT_GROUP)
            dismissDialog()
        }

        binding.deleteGroupLayout.setOnClickListener {
            publishResult(Result.DELETE_GROUP)
            dismissDialog()
        }

        binding.closeButton.setOnClickListener { dismissDialog() }

        // Receives the fetched group setting. It always swaps the progress bar back to the switch,
        // even when the value is null.
        optionsViewModel.allowNotificationsLiveData.observe(this) { allowNotifications ->
            binding.getNotificationStateProgressBar.setVisible(false)
            binding.notificationStatusSwitch.setVisible(true)

            // A null result falls back to the system-level flag, so the switch is never left in a
            // stale state.
            allowNotifications?.let {
                binding.notificationStatusSwitch.isChecked = it
            } ?: run { binding.notificationStatusSwitch.isChecked = optionsViewModel.allowNotifications }
        }

        binding.notificationStatusSwitch.apply {
            contentDescription = this@GroupOptionsDialog.resources.getString(StringResources.notification_status_switch_description)
            // Both user taps and programmatic isChecked changes go through
            // toggleGroupNotificationState.
            setOnCheckedChangeListener { _, isChecked -> toggleGroupNotificationState(isChecked) }
        }
    }

    /**
     * The action chosen in the sheet, handed back to the previous screen through publishResult.
     */
    enum class Result {
        GET_NOTIFICATIONS,
        EDIT_GROUP,
        GROUP_SETTINGS,
        GROUP_LEADS,
        LEAVE_GROUP,
        REPORT_GROUP,
        DELETE_GROUP
    }

    companion object {
        const val ARGUMENT_GROUP = "ARGUMENT_GROUP"
        const val RESULT_KEY = "GROUP_OPTIONS_RESULT_KEY"

        /**
         * Builds the only argument this dialog reads; pass it when navigating here so that groupId
         * can be read.
         */
        fun buildArguments(groupId: Long) = Bundle().apply {
            putLong(ARGUMENT_GROUP, groupId)
        }
    }
}
