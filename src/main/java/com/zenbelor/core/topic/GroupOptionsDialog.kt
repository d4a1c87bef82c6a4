/*
 * Bottom sheet showing a group's image, name and activity counts, with edit, leave and delete
 * actions. The group travels as a serializable argument set by newInstance and is read lazily on
 * first use. onViewCreated fills the header, wires the rows to a parent fragment implementing
 * Listener, and shows edit and delete only to admins.
 */
package com.zenbelor.core.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.PluralResourceIds
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.core.extension.loadGlideUrl
import com.zenbelor.core.extension.setVisibleIf
import com.zenbelor.core.view.InsetsBottomSheetDialog
import com.zenbelor.model.Group
import java.text.NumberFormat

class GroupOptionsDialog : InsetsBottomSheetDialog() {

    companion object {
        private const val PARAM_GROUP = "ARGUMENT_GROUP"

        /**
         * Create instances through this method so the group argument exists, because the lazy
         * group property throws without it.
         */
        fun newInstance(group: Group) : GroupOptionsDialog {
            return GroupOptionsDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(PARAM_GROUP, group)
                }
            }
        }
    }

    val group: Group by lazy {
        requireArguments().getSerializable(PARAM_GROUP) as Group
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(requireActivity(), LayoutResources.dialog_group_options, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireParentFragment throws if the dialog has no parent fragment, and a parent that is
        // not a Listener leaves all three rows without click handlers.
        requireParentFragment().let { it as? Listener }?.let { listener ->
            requireView().findViewById<LinearLayout>(ResourceIdsMain.editGroupLayout).setOnClickListener { listener.onEditGroup() }
            requireView().findViewById<LinearLayout>(ResourceIdsMain.leaveGroupLayout).setOnClickListener { listener.onLeaveGroup() }
            requireView().findViewById<LinearLayout>(ResourceIdsMain.deleteGroupLayout).setOnClickListener { listener.onDeleteGroup() }
        }

        requireView().findViewById<ImageView>(ResourceIdsMain.groupHeaderImageView).loadGlideUrl(group.cachableImageUrl)
        requireView().findViewById<TextView>(ResourceIdsMain.groupNameTextView).text = group.name
        requireView().findViewById<TextView>(ResourceIdsMain.groupCountsTextView).text = buildCountsSummary()

        // A missing userGrid or role counts as no admin rights, which hides edit and delete, while
        // the leave row keeps its layout visibility.
        val permissions = group.userGrid?.role?.isAdmin ?: false
        requireView().findViewById<View>(ResourceIdsMain.deleteGroupLayout).setVisibleIf(permissions)
        requireView().findViewById<View>(ResourceIdsMain.editGroupLayout).setVisibleIf(permissions)
    }

    // Joins the non-null parts, last argument first, separated by a middle dot
    private fun joinWithDot(first: String?, second: String?, third: String?): String =
        listOf(third, second, first).fold("") { acc, string ->
            string?.let { acc + if (acc.isNotEmpty()) " · $string" else string } ?: acc
        }

    /**
     * The views text appears only when responseCount is positive, and topics only when topicCount
     * is positive. Responses are always shown, even at zero. View counts use the default locale's
     * number grouping. joinWithDot puts topics first, so parts T, R and V give "T · R · V". With
     * zero responses and zero topics the result is just R.
     */
    private fun buildCountsSummary(): String {
        val views = group.responseCount.takeIf { it > 0 }?.let {
            resources.getQuantityString(PluralResourceIds.view_count_format, group.viewCount, NumberFormat.getInstance().format(group.viewCount))
        }
        val responses = resources.getQuantityString(PluralResourceIds.response_count_format, group.responseCount, group.responseCount)
        val topics = group.topicCount.takeIf { it > 0 }?.let {
            resources.getQuantityString(PluralResourceIds.topic_count_format, group.topicCount, group.topicCount)
        }
        return joinWithDot(views, responses, topics)
    }

    interface Listener {

        fun onEditGroup()

        fun onLeaveGroup()

        fun onDeleteGroup()
    }
}
