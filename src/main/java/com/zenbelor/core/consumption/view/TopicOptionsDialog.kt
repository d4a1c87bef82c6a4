/*
 * A bottom sheet showing a topic's date, title and counts above a list of actions. The topic and
 * admin flag come from the arguments that newInstance sets. They are read lazily, so a dialog
 * built without those arguments fails when the view is set up. Admins see edit and delete; other
 * users see notifications, group leads and report. Row clicks are forwarded to the parent fragment
 * only if it implements Listener. On tablets a close button replaces the drag handle.
 */
package com.zenbelor.core.consumption.view

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.PluralResourceIds
import com.zenbelor.core.ResourceIds
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.core.extension.setVisibleIf
import com.zenbelor.core.view.InsetsBottomSheetDialog
import com.zenbelor.model.Topic
import java.text.NumberFormat

class TopicOptionsDialog : InsetsBottomSheetDialog() {

    interface Listener {
        fun onNotificationsClicked()
        fun onGroupLeadsClicked()
        fun onReportClicked()
        fun onEditClicked()
        fun onDeleteClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with a null parent means the container's layout parameters are not applied to
        // the root view.
        return View.inflate(requireActivity(), LayoutResources.topicOptionsLayout, null)
    }

    /**
     * Lazy, so the arguments are read when onViewCreated first uses them, after newInstance has
     * set them.
     */
    private val topic by lazy { requireArguments().getSerializable(ARGUMENT_TOPIC) as Topic }
    private val isAdmin by lazy { requireArguments().getBoolean(ARGUMENT_IS_ADMIN) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(ResourceIdsMain.topicTimeTextView).text = DateFormat.getLongDateFormat(requireContext()).format(topic.startDate)
        requireView().findViewById<TextView>(ResourceIdsMain.topicTitleTextView).text = topic.title
        requireView().findViewById<TextView>(ResourceIdsMain.countsTextView).text = buildCountsText()

        // Each action row is shown for exactly one of the two roles.
        requireView().findViewById<View>(ResourceIdsMain.getNotificationsLayout).setVisibleIf(!isAdmin)
        requireView().findViewById<View>(ResourceIdsMain.groupLeadsLayout).setVisibleIf(!isAdmin)
        requireView().findViewById<View>(ResourceIdsMain.reportLayout).setVisibleIf(!isAdmin)
        requireView().findViewById<View>(ResourceIdsMain.editLayout).setVisibleIf(isAdmin)
        requireView().findViewById<View>(ResourceIdsMain.deleteLayout).setVisibleIf(isAdmin)

        (parentFragment as? Listener)?.let { listener ->
            requireView().findViewById<LinearLayout>(ResourceIdsMain.getNotificationsLayout).setOnClickListener { listener.onNotificationsClicked() }
            // Without a Listener parent these rows stay visible but have no click handler.
            requireView().findViewById<LinearLayout>(ResourceIdsMain.groupLeadsLayout).setOnClickListener { listener.onGroupLeadsClicked() }
            requireView().findViewById<LinearLayout>(ResourceIdsMain.reportLayout).setOnClickListener { listener.onReportClicked() }
            requireView().findViewById<LinearLayout>(ResourceIdsMain.editLayout).setOnClickListener { listener.onEditClicked() }
            requireView().findViewById<LinearLayout>(ResourceIdsMain.deleteLayout).setOnClickListener { listener.onDeleteClicked() }
        }

        // This resource flag chooses between the phone and tablet controls.
        val useTablet = resources.getBoolean(ResourceIds.isTablet)
        requireView().findViewById<View>(ResourceIdsMain.topicSheetDragButton).setVisibleIf(!useTablet)
        requireView().findViewById<View>(ResourceIdsMain.sheetCloseButton).setVisibleIf(useTablet)
        requireView().findViewById<FrameLayout>(ResourceIdsMain.topicOptionsRootLayout).setOnClickListener { parentFragmentManager.X0() }
    }

    /**
     * Builds up to three count segments. The reply segment needs a positive reply count and either
     * replies or text replies to be allowed. The view segment is gated on the response count and
     * allowViews, but it shows viewCount. The response segment is always included, even at zero.
     * Because the join runs in reverse, all three appear in the order responses, replies, views.
     */
    private fun buildCountsText(): String {
        val replyString: String?
        if (topic.totalReplyCount > 0 && (topic.allowReplies || topic.allowTextReplies)) {
            // The count chooses the plural form, and the locale-formatted number fills the
            // placeholder.
            replyString = resources.getQuantityString(PluralResourceIds.replyCountFormat, topic.totalReplyCount, NumberFormat.getInstance().format(topic.totalReplyCount))
        } else {
            replyString = null
        }

        val viewString: String?
        if (topic.totalResponseCount > 0 && topic.allowViews) {
            viewString = resources.getQuantityString(PluralResourceIds.viewCountFormat, topic.viewCount, NumberFormat.getInstance().format(topic.viewCount))
        } else {
            viewString = null
        }

        // Unlike the other two segments, the raw integer is passed here instead of a formatted
        // string.
        val responseString = resources.getQuantityString(PluralResourceIds.responseCountFormat, topic.totalResponseCount, topic.totalResponseCount)

        val countsString = joinDotSeparated(viewString, replyString, responseString)

        return countsString
    }

    // Joins the non-null items from last to first, separated by " · ".
    private fun joinDotSeparated(vararg items: String?): String {
        var joinedString = ""
        // Walking the indices backwards is what puts the last argument first.
        for (i in items.indices.reversed()) {
            val item = items[i]
            if (item == null) {
                continue
            }

            // The separator goes only before items after the first one kept. For example, (null,
            // "b", "c") yields "c · b".
            joinedString += if (joinedString.isNotEmpty()) " · $item" else item
        }
        return joinedString
    }

    companion object {
        private const val ARGUMENT_TOPIC = "ARGUMENT_TOPIC"
        private const val ARGUMENT_IS_ADMIN = "ARGUMENT_IS_ADMIN"

        /**
         * Puts the topic in the arguments as a Serializable, so Topic must be serializable.
         * Fragment arguments survive when the system recreates the dialog, so a recreated dialog
         * can still read them.
         */
        fun newInstance(topic: Topic, isAdmin: Boolean): TopicOptionsDialog {
            return TopicOptionsDialog().also {
                it.arguments = Bundle().apply {
                    putSerializable(ARGUMENT_TOPIC, topic)
                    putBoolean(ARGUMENT_IS_ADMIN, isAdmin)
                }
            }
        }
    }
}
