/*
 * Shows a restricted group screen that inflates either a send-request panel or a blocked panel,
 * depending on the navigation args. It fills the header, name and owner thumbnails from the view
 * model's embedDetails state. When not blocked, it also restyles the request button and swaps its
 * action as requestSubmitted changes. The stubs must be inflated in onCreateView before
 * onViewCreated runs, because their inflate listeners assign the bindings that later code reads.
 * Window insets position the top guideline and hook up the options button, whose dialog result can
 * start the report-group flow.
 */
package com.zenbelor.core.group.join

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.core.ColorResources
import com.zenbelor.core.DimenIds
import com.zenbelor.core.Drawables
import com.zenbelor.core.LayoutIds
import com.zenbelor.core.NavActions
import com.zenbelor.core.PluralResources
import com.zenbelor.core.StringResources
import com.zenbelor.core.Styles
import com.zenbelor.core.ViewIds
import com.zenbelor.core.consumption.view.recycler.adapters.ThumbnailAdapter
import com.zenbelor.core.databinding.BlockedLayoutBinding
import com.zenbelor.core.databinding.FragmentRestrictedGroupBinding
import com.zenbelor.core.databinding.SendRequestLayoutBinding
import com.zenbelor.core.extension.loadImage
import com.zenbelor.core.extension.navigateTo
import com.zenbelor.core.extension.observeNavResult
import com.zenbelor.core.extension.toImageUrl
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.group.RestrictedGroupOptionsDialog
import com.zenbelor.core.util.ItemSpacingDecoration
import com.zenbelor.model.EmbedDetails
import com.zenbelor.model.ReportItemType
import logging.TraceLogger

class RestrictedGroupFragment : BaseRestrictedGroupFragment(LayoutIds.fragment_restricted_group) {

    private val navArgs: RestrictedGroupArgs by navArgs()
    /**
     * Only one of sendRequestBinding and blockedBinding is assigned for a given view, matching the
     * stub inflated in onCreateView; code that reads sendRequestBinding runs only on the
     * not-blocked path.
     */
    private var binding: FragmentRestrictedGroupBinding by viewLifecycleProperty()
    private var sendRequestBinding: SendRequestLayoutBinding by viewLifecycleProperty()
    private var blockedBinding: BlockedLayoutBinding by viewLifecycleProperty()
    private val viewModel: RestrictedGroupViewModel by viewModels()
    /**
     * Starts as empty insets and is overwritten with each inset dispatch received by the root
     * view.
     */
    private var windowInsets = WindowInsetsCompat.Builder().build()
    /**
     * Created once per fragment instance, so the same adapter is reattached when the view is
     * recreated.
     */
    private val thumbnailAdapter by lazy {
        ThumbnailAdapter(DimenIds.group_owner_thumbnail_size)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme is applied here, before any view or dialog is built for this fragment.
        setStyle(STYLE_NORMAL, Styles.RestrictedGroupDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRestrictedGroupBinding.inflate(inflater, container, false)
        // Listeners are set before inflate() so the matching binding is assigned during the
        // inflate call itself, before binding.root is returned.
        binding.sendRequestStub.setOnInflateListener { stub, view -> onSendRequestInflated(stub, view) }
        binding.blockedStub.setOnInflateListener { stub, view -> onBlockedInflated(stub, view) }
        if (!navArgs.isBlocked()) binding.sendRequestStub.inflate() else binding.blockedStub.inflate()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerEmbedDetailsListener()
        // Registered only when not blocked, because updateRequestSubmitted writes to
        // sendRequestBinding, which the blocked layout never assigns.
        if (!navArgs.isBlocked()) {
            registerRequestSubmittedListener()
        }
        // Stores the latest insets and returns them unconsumed through applyWindowInsets, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            windowInsets = insets
            applyWindowInsets(insets)
        }
        with(binding.groupOwnersRecyclerView) {
            addItemDecoration(ItemSpacingDecoration(DimenIds.group_owner_thumbnail_spacing))
            adapter = thumbnailAdapter
            layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        }
        // Runs after the embedDetails and requestSubmitted listeners above are registered.
        viewModel.loadArgs(navArgs)
        if (!navArgs.isBlocked()) {
            sendRequestBinding.requestButton.setOnClickListener {
                onJoinClicked()
            }
        }
        binding.backButton.setOnClickListener {
            onBackClicked()
        }
        // Forces an inset pass so the guideline and options button are set up even if no inset
        // change arrives on its own.
        ViewCompat.requestApplyInsets(view)
    }

    private fun applyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        // Merges system-bar and IME insets but uses only the top edge. For example, a 72px status
        // bar gives a guideline that begins 72px down.
        val result = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        binding.topGuideline.setGuidelineBegin(result.top)
        // The options button only gets its click action once insets have been dispatched, and it
        // is reassigned on every pass.
        binding.optionsButton.setOnClickListener { showOptionsDialog() }
        return insets
    }

    private fun showOptionsDialog() {
        findNavController().navigateTo(RestrictedGroupOptionsDialog::class)
        // Routes the value stored under this key on the options dialog's destination to
        // handleGroupDialogResult.
        observeNavResult("GROUP_OPTIONS_RESULT_KEY", ViewIds.restrictedGroupOptionsDialog, ::handleGroupDialogResult)
    }

    private fun onSendRequestInflated(stub: ViewStub?, view: View?) {
        // The inflate listener passes the newly inflated view, which is asserted non-null here.
        sendRequestBinding = SendRequestLayoutBinding.bind(view!!)
    }

    private fun onBlockedInflated(stub: ViewStub?, view: View?) {
        blockedBinding = BlockedLayoutBinding.bind(view!!)
    }

    private fun onJoinClicked() {
        viewModel.primaryAction()
    }

    private fun onBackClicked() {
        findNavController().navigateUp()
    }

    private fun onReportGroupClicked(embedDetails: EmbedDetails?) {
        embedDetails?.let {
            val groupId = it.id
            // Falls back to an empty name when the group has no owner, so the report action still
            // navigates.
            val groupCreatorName = it.owner?.fullName ?: ""
            findNavController().navigate(NavActions.reportGroup(groupId, groupCreatorName, reportItemType = ReportItemType.GROUP))
        }
    }

    private fun updateGroup(details: EmbedDetails?) {
        // Null details leave the current views unchanged.
        details ?: return
        details.imageUrl?.toImageUrl()?.let {
            binding.groupHeaderImageView.loadImage(it)
        }
        // One thumbnail per owner, in owner order; owners without an image URL contribute null
        // entries.
        thumbnailAdapter.submitList(details.owners.map { it.imageUrl?.toImageUrl() })
        binding.groupNameTextView.text = details.name
        val owners = details.owners
        // With 3 owners, the quantity and the count argument are both 2, giving the primary
        // owner's name plus 2 others. With 0 or 1 owners, the text is just the primary owner's
        // name, or null.
        binding.groupOwnersTextView.text = if (owners.count() > 1) {
            resources.getQuantityString(PluralResources.group_owner_and_others, owners.count() - 1, details.owner?.fullName ?: "", owners.count() - 1)
        } else {
            details.owner?.fullName
        }
    }

    private fun updateRequestSubmitted(isSubmitted: Boolean) {
        updateRequestSubmittedViews(isSubmitted)
        // After a request is submitted, the button cancels it; otherwise it repeats the view
        // model's primary action, as the join click does.
        if (isSubmitted) {
            sendRequestBinding.requestButton.setOnClickListener {
                onCancelRequestClicked()
            }
        } else {
            sendRequestBinding.requestButton.setOnClickListener {
                onDismissClicked()
            }
        }
    }

    @Suppress("MagicNumber")
    private fun updateRequestSubmittedViews(isSubmitted: Boolean) {
        val drawable: Drawable?
        val buttonBackground: Int
        val buttonColor: Int
        val title: String
        val body: String
        val buttonText: String
        val size: Int
        if (isSubmitted) {
            drawable = ResourcesCompat.getDrawable(resources, Drawables.ic_awaiting_approval, null)
            buttonBackground = Drawables.bg_cancel_request_button
            buttonColor = ColorResources.cancel_request_text
            title = getString(StringResources.awaiting_approval)
            body = getString(StringResources.awaiting_approval_description)
            buttonText = getString(StringResources.cancel_request)
            // Icon sizes are in dp and are converted to pixels below.
            size = 57
        } else {
            drawable = ResourcesCompat.getDrawable(resources, Drawables.ic_request_to_join, null)
            buttonBackground = Drawables.bg_send_request_button
            buttonColor = ColorResources.send_request_text
            title = getString(StringResources.request_to_join_group)
            body = getString(StringResources.request_to_join_group_description)
            buttonText = getString(StringResources.send_request)
            size = 64
        }
        // Converts dp to pixels and truncates. For example, 64dp at density 2.0 gives 128px, and
        // 57dp at 1.5 gives 85px (from 85.5).
        val pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.toFloat(), resources.displayMetrics).toInt()
        with(sendRequestBinding) {
            // Mutates the existing layout params in place, so width and height both become the
            // square pixel size.
            with(requestIconImageView.layoutParams) {
                width = pixels
                height = pixels
            }
            requestIconImageView.setImageDrawable(drawable)
            requestTitleTextView.text = title
            requestDescriptionTextView.text = body
            requestButton.text = buttonText
            requestButton.setBackgroundResource(buttonBackground)
            // The colour is resolved without a theme.
            requestButton.setTextColor(resources.getColor(buttonColor, null))
        }
    }

    private fun onCancelRequestClicked() {
        viewModel.cancelRequest()
    }

    private fun onDismissClicked() {
        viewModel.primaryAction()
    }

    /**
     * Returns Any because the branches yield different types: the observer registration or the
     * logging call's result.
     */
    private fun handleGroupDialogResult(result: RestrictedGroupOptionsDialog.Result?): Any {
        return when (result) {
            RestrictedGroupOptionsDialog.Result.REPORT_GROUP -> {
                registerReportGroupListener()
            }
            null -> {
                TraceLogger.log("NOTHING")
            }
        }
    }

    /**
     * Each call registers another observer, active from the CREATED state, that forwards
     * embedDetails to the report navigation.
     */
    private fun registerReportGroupListener() = viewModel.observe(this, GroupSettingsState::embedDetails, Lifecycle.State.CREATED) {
        onReportGroupClicked(it)
    }

    /**
     * Pushes every embedDetails value from the view model's state into updateGroup.
     */
    private fun registerEmbedDetailsListener() = viewModel.subscribe(this, GroupSettingsState::embedDetails) {
        updateGroup(it)
    }

    /**
     * Pushes every requestSubmitted value into updateRequestSubmitted, which restyles the button
     * and swaps its action.
     */
    private fun registerRequestSubmittedListener() = viewModel.subscribe(this, GroupSettingsState::requestSubmitted) {
        updateRequestSubmitted(it)
    }

    companion object
}
