/*
 * Runs the screen where a user writes or edits a topic: title, optional description, one
 * attachment (image, sticker or recording), links, response duration and settings, then submits
 * it. Text fields and pickers pass input to TopicDetailsEntryViewModel. Its viewState and progress
 * streams come back through handleViewState and updateUploadProgress, which redraw the form. Back
 * presses and the close button go through validateInput, and the resulting state decides whether
 * to close, ask about unsaved changes or keep editing. A finished topic is handed to the hosting
 * activity through TopicCreationListener. Window insets pad the layout and hide the bottom
 * controls while the keyboard is open.
 */
package com.zenbelor.core.topic.creation

import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenbelor.core.R
import com.zenbelor.core.auth.viewmodel.UserViewModel
import com.zenbelor.core.consumption.view.LinkAdapter
import com.zenbelor.core.databinding.FragmentTopicDetailsEntryBinding
import com.zenbelor.core.databinding.ItemTopicDetailsAttachmentImageBinding
import com.zenbelor.core.extension.addTextWatcher
import com.zenbelor.core.extension.asHtmlSpanned
import com.zenbelor.core.extension.fadeOut
import com.zenbelor.core.extension.gone
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.hideKeyboard
import com.zenbelor.core.extension.loadImage
import com.zenbelor.core.extension.navigateToDialog
import com.zenbelor.core.extension.observeNavResult
import com.zenbelor.core.extension.observeValues
import com.zenbelor.core.extension.setVisible
import com.zenbelor.core.extension.show
import com.zenbelor.core.extension.toImageUrl
import com.zenbelor.core.extension.unhide
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.group.GroupViewModel
import com.zenbelor.core.recorder.RecorderActivity.Companion.TopicFocusContract
import com.zenbelor.core.recorder.RecorderActivity.Companion.TopicFocusInput
import com.zenbelor.core.topic.detail.LinkDialog
import com.zenbelor.core.topic.detail.TimePickerDialog
import com.zenbelor.core.topic.sticker.StickerPickerFragment
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.Link
import com.zenbelor.model.Student
import com.zenbelor.model.topic.Topic
import com.zenbelor.model.topic.TopicSettings
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Date
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlinx.coroutines.launch

class TopicDetailsEntryFragment : BaseTopicCreationFragment() {
    /**
     * Contract the hosting activity may implement; the fragment casts requireActivity() with as?,
     * so if the activity does not implement it, finishing or closing calls nothing.
     */
    interface TopicCreationListener {
        fun onTopicReady(topic: Topic)

        fun onClosed()
    }

    /**
     * Assigned in onCreateView and bound to the view lifecycle, so handlers that read it run only
     * while the view exists.
     */
    private var binding by viewLifecycleProperty<FragmentTopicDetailsEntryBinding>()
    /**
     * Set only by inflateAttachment. updateUploadProgress checks isInitialized before touching it,
     * and onRemoveAttachmentClick is reachable only through a button on this inflated row.
     */
    private lateinit var itemTopicDetailsAttachmentImageBinding: ItemTopicDetailsAttachmentImageBinding

    /**
     * Registered in onCreate, while the fragment is being created, as the Activity Result API
     * requires; launched from openRecorder.
     */
    private lateinit var recorderContract: ActivityResultLauncher<TopicFocusInput>

    /**
     * These view models are scoped to this fragment, so they outlive configuration changes but are
     * not shared with the activity.
     */
    private val topicViewModel: TopicDetailsEntryViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val groupViewModel: GroupViewModel by viewModels()
    /**
     * Lazy so the adapter is built on first use. Deleting a row calls removeLink, and the
     * shortened list returns through the next EditingState.
     */
    private val linkAdapter by lazy {
        LinkAdapter(isEditable = true, onDeleteListener = topicViewModel::removeLink)
    }
    /**
     * Null when creating a new topic; as? also yields null if the argument is missing or of
     * another type.
     */
    private val topic: Topic? by lazy { requireArguments().getSerializable(ARGUMENT_TOPIC) as? Topic }
    /**
     * Holds the most recent insets received by onApplyInsets; starts as an empty insets object.
     */
    private var lastWindowInsets = WindowInsetsCompat.Builder().build()

    //region OVERRIDES
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both observers use the fragment as owner, not the view lifecycle, so they are registered
        // once per fragment instance.
        topicViewModel.viewState.observeValues(this, ::handleViewState)
        topicViewModel.progress.observeValues(this, ::updateUploadProgress)
        lifecycleScope.launch {
            // Collection restarts each time the fragment resumes and stops when it pauses,
            // forwarding every emitted group to the topic view model.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                groupViewModel.group.collect { group -> topicViewModel.setGroup(group) }
            }
        }
        // Seeds the view model with the group id and, when editing, the existing topic; a null
        // topic means creation.
        topicViewModel.loadTopic(
            groupId = requireArguments().getLong(ARGUMENT_GROUP_ID),
            topic = topic
        )
        // The recorder's result goes straight to the view model, which turns it into the attached
        // media of the next state.
        recorderContract = registerForActivityResult(TopicFocusContract()) { result ->
            topicViewModel.handleRecorderResult(result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on each view creation, so the group flow collected in onCreate gets a fresh value
        // after the view is rebuilt.
        groupViewModel.refreshGroup(requireArguments().getLong(ARGUMENT_GROUP_ID))
        binding = FragmentTopicDetailsEntryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topicViewModel.trackFlowExit()
        lifecycleScope.launch {
            // Refreshes the current user each time the view resumes, so openRecorder reads
            // up-to-date name and email.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                userViewModel.refreshCurrentUser()
            }
        }
        // The close button runs the same validation as a back press; what happens next depends on
        // the state the view model emits.
        binding.closeButton.setOnClickListener(::onCreateClick)
        binding.addImageButton.setOnClickListener(::onPickImageClick)
        binding.addStickerButton.setOnClickListener(::onStickerClick)
        binding.addVideoButton.setOnClickListener(::onRecordClick)
        binding.addLinkButton.setOnClickListener(::onLinkClick)
        binding.durationTextView.setOnClickListener(::onDurationClick)
        binding.settingsButton.setOnClickListener(::onSettingsClick)
        // Starts hidden; submitTopic hides it again while the progress bar shows, and
        // updateCreateButtonState only toggles isEnabled.
        binding.createTopicLayout.hide()
        binding.createTopicLayout.setOnClickListener(::onSubmitClick)
        // Every keystroke in either field re-asks canSubmit, so the create button follows the
        // current text.
        binding.topicTitleEditText.addTextWatcher { onTextChanged() }
        binding.topicDetailsEditText.addTextWatcher { onTextChanged() }
        binding.addDescriptionButton.setOnClickListener(::onShowDescriptionClick)
        binding.detailsLabel.setOnClickListener(::onHideDescriptionClick)
        // Insets arrive here; the requestApplyInsets call at the end of this method triggers the
        // first dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(view, ::onApplyInsets)
        binding.linksRecyclerView.adapter = linkAdapter
        binding.linksRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.infoTextView.movementMethod = LinkMovementMethod.getInstance()

        // Only when editing: pre-fills the title and description and switches header and button
        // texts.
        topic?.let { topic ->
            binding.topicTitleEditText.setText(topic.title)

            // If the parsed HTML carries any span, the description becomes non-focusable and a tap
            // shows the warning dialog. Plain text with no spans stays editable.
            topic.text?.asHtmlSpanned()?.let { span ->
                val spans = span.getSpans(0, span.length, Any::class.java)
                // Rich text can't be edited here, so the field is read-only and explains why on click
                binding.topicDetailsEditText.isFocusable = spans.isEmpty()

                if (spans.isNotEmpty()) {
                    binding.topicDetailsEditText.setOnClickListener {
                        onRichTextWarningClick(it)
                    }
                }
                binding.topicDetailsEditText.setText(span)
            }

            binding.headerTextView.setText(R.string.topic_details_title)
            binding.createTopicButton.setText(R.string.create_topic)

            // With no text, only the add-description button shows; with text, the label and field
            // show instead.
            binding.addDescriptionButton.setVisible(
                topic.text.isNullOrEmpty()
            )

            binding.topicDetailsEditText.setVisible(
                topic.text.isNullOrEmpty().not()
            )

            binding.detailsLabel.setVisible(
                topic.text.isNullOrEmpty().not()
            )
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not registered twice after the view is rebuilt.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Child fragments on the back stack are popped first; only with none left does
                    // back trigger validation of the form.
                    if (childFragmentManager.backStackEntryCount > 0) {
                        childFragmentManager.popBackStack()
                    } else {
                        topicViewModel.validateInput(
                            title = binding.topicTitleEditText.text.toString(),
                            details = binding.topicDetailsEditText.text.toString()
                        )
                    }
                }
            }
        )

        ViewCompat.requestApplyInsets(view)
    }
    //endregion

    //region HANDLERS
    private fun onCreateClick(view: View) {
        // Sends the current title and description for validation; the outcome arrives later as a
        // new viewState, not as a return value.
        topicViewModel.validateInput(
            title = binding.topicTitleEditText.text.toString(),
            details = binding.topicDetailsEditText.text.toString()
        )
    }

    private fun onRichTextWarningClick(view: View) {
        // The message string is formatted with a fixed argument, then parsed as HTML before being
        // shown in a child dialog.
        ConfirmationDialog
            .create(
                title = getString(R.string.rich_text_warning_title),
                message = String
                    .format(
                        getString(R.string.rich_text_warning_message),
                        "https://admin.example"
                    )
                    .asHtmlSpanned()
            )
            .show(childFragmentManager, null)
    }

    private fun onPickImageClick(view: View) {
        pickImage()
    }

    private fun onStickerClick(view: View) {
        showStickerPicker()
    }

    private fun onRecordClick(view: View) {
        openRecorder()
    }

    private fun onLinkClick(view: View) {
        showLinkDialog()
    }

    private fun onDurationClick(view: View) {
        showDurationPicker()
    }

    private fun onSettingsClick(view: View) {
        showSettingsPicker()
    }

    private fun onSubmitClick(view: View) {
        submitTopic()
    }

    private fun onTextChanged() {
        updateCreateButtonState()
    }

    private fun onShowDescriptionClick(view: View) {
        // Hiding the description later does not clear its text, so submitTopic still sends
        // whatever is in the field.
        binding.addDescriptionButton.gone()
        binding.detailsLabel.show()
        binding.topicDetailsEditText.show()
    }

    private fun onHideDescriptionClick(view: View) {
        binding.addDescriptionButton.show()
        binding.detailsLabel.gone()
        binding.topicDetailsEditText.gone()
    }

    private fun onRemoveAttachmentClick(view: View) {
        // Clears the preview at once; the view model's next EditingState then hides the wrapper
        // and re-enables the attachment buttons.
        itemTopicDetailsAttachmentImageBinding.attachedImageView.setImageDrawable(null)
        topicViewModel.clearMedia()
    }

    private fun onApplyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Keeps the insets before applying them, so the latest value is stored even if applying
        // fails.
        lastWindowInsets = insets
        return applyWindowInsets(insets, v)
    }

    private fun onTopicCreated(topic: Topic) {
        // Store directories are cleaned before the activity receives the topic.
        topicViewModel.cleanupStoreDirectories()
        (requireActivity() as? TopicCreationListener)?.onTopicReady(topic)
    }

    private fun onCloseRequested() {
        (requireActivity() as? TopicCreationListener)?.onClosed()
    }

    private fun onLinkSelected(link: Link?) {
        // A null link means the dialog closed without a choice; the keyboard is hidden in both
        // cases.
        view?.hideKeyboard()

        link?.let { topicViewModel.addLink(it) }
    }
    //endregion

    private fun applyWindowInsets(
        insets: WindowInsetsCompat,
        view: View
    ): WindowInsetsCompat {
        // System bars and display cutout are merged so the root padding clears both, for example a
        // top status bar and a side cutout in landscape.
        val systembars =
            insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout()
            )
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        // Bottom controls are hidden while the keyboard is visible and shown again when it closes.
        binding.bottomControls.setVisible(insets.isVisible(WindowInsetsCompat.Type.ime()).not())

        view.setPadding(systembars.left, systembars.top, systembars.right, systembars.bottom)
        // Bottom padding equal to the keyboard height lets the scroll view move fields above the
        // keyboard.
        binding.topicDetailsScrollView.updatePadding(bottom = imeInsets.bottom)
        // Returns the insets minus the padding already applied, so children do not pad for the
        // system bars a second time.
        return insets.inset(systembars)
    }

    private fun handleViewState(state: TopicDetailsState) {
        // Runs for every state, so the create button's enabled flag follows each change the view
        // model makes.
        updateCreateButtonState()

        when (state) {
            is TopicDetailsState.EditingState -> {
                // The state's text field carries the remote image URL, used when no local file is
                // attached.
                bindTopicState(
                    attachedImage = state.file,
                    attachedImageUrl = state.text,
                    duration = state.duration,
                    links = state.links
                )
            }
            is TopicDetailsState.IdleState -> {
                onCloseRequested()
            }
            is TopicDetailsState.LoadedState -> {
                onTopicCreated(state.topic)
            }
            is TopicDetailsState.SubmittingState -> {
                // A SubmittingState is answered with the unsaved-changes dialog.
                showUnsavedChangesDialog()
            }
            is TopicDetailsState.CreateErrorState -> {
                showCreateError()
            }
            is TopicDetailsState.UpdateErrorState -> {
                showUpdateError()
            }
        }
    }

    //region VIEWS
    private fun updateControlsEnabled(image: Any?, links: List<Link>) {
        // Any attachment, file or URL, disables all three attachment buttons, so a topic holds at
        // most one.
        binding.addImageButton.isEnabled = image == null
        binding.addVideoButton.isEnabled = image == null
        binding.addStickerButton.isEnabled = image == null
        //LINK
        binding.addLinkButton.isEnabled = links.size < 10
    }

    private fun updateCreateButtonState() {
        // Enabled only when the view model accepts the current title and description.
        binding.createTopicLayout.isEnabled = topicViewModel.canSubmit(
            title = binding.topicTitleEditText.text.toString(),
            details = binding.topicDetailsEditText.text.toString()
        )
    }

    /**
     * Also re-checks the create button, since upload progress can change whether submission is
     * allowed.
     */
    private fun updateUploadProgress(progress: Float?) {
        updateCreateButtonState()
        // attachment isn't loaded to check view
        if (::itemTopicDetailsAttachmentImageBinding.isInitialized.not()) return

        // The fraction is scaled and rounded: 0.456 gives 46, null or 0.004 gives 0 (bar hidden),
        // and 0.996 rounds to 100 (full opacity, bar hidden).
        when (val percent = ((progress ?: 0.0f) * 100).roundToInt()) {
            0 -> itemTopicDetailsAttachmentImageBinding.uploadProgressBar.gone()
            100 -> {
                itemTopicDetailsAttachmentImageBinding.attachedImageView.alpha = 1.0f
                itemTopicDetailsAttachmentImageBinding.uploadProgressBar.gone()
            }
            else -> {
                itemTopicDetailsAttachmentImageBinding.uploadProgressBar.progress = percent
                // Dimmed to 70% while uploading and restored to full opacity at 100.
                itemTopicDetailsAttachmentImageBinding.attachedImageView.alpha = 0.7f
                itemTopicDetailsAttachmentImageBinding.uploadProgressBar.show()
            }
        }
    }

    private fun inflateAttachment() {
        // Old rows are removed first so repeated calls never stack attachment rows; the wrapper
        // stays hidden until showAttachment decides.
        binding.attachedImageWrapper.removeAllViews()
        itemTopicDetailsAttachmentImageBinding =
            ItemTopicDetailsAttachmentImageBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.attachedImageWrapper,
                true
            )
        itemTopicDetailsAttachmentImageBinding.removeAttachmentButton.setOnClickListener(::onRemoveAttachmentClick)
        binding.attachedImageWrapper.gone()
    }

    private fun bindTopicState(
        attachedImage: File?,
        attachedImageUrl: String?,
        duration: Duration,
        links: List<Link>
    ) {
        // A local file wins over a URL; the wrapper is hidden only when both are null.
        val attachedContent = attachedImage ?: attachedImageUrl
        if (attachedContent == null) {
            binding.attachedImageWrapper.gone()
        } else {
            showAttachment(attachedImage, attachedImageUrl)
        }

        // Minutes are not capped at 60: 90 seconds gives 1 and 30, while two hours gives 120
        // minutes.
        binding.durationTextView.text = duration.toComponents { minutes, seconds, _ ->
            String.format(
                getString(R.string.duration_format),
                minutes,
                seconds
            )
        }
        binding.attachmentsLabel.setVisible(attachedContent != null || links.isNotEmpty())
        // Passes the file or URL only for its null check, which decides whether the attachment
        // buttons are enabled.
        updateControlsEnabled(attachedContent, links)
        linkAdapter.submitList(links)
    }

    private fun showAttachment(file: File?, url: String?) {
        inflateAttachment()

        // A local file is loaded and then shown; a URL is shown first and fades out if the image
        // fails to load.
        if (file != null) {
            itemTopicDetailsAttachmentImageBinding.attachedImageView.loadImage(file)
            binding.attachedImageWrapper.show()
        } else if (url != null) {
            binding.attachedImageWrapper.show()
            itemTopicDetailsAttachmentImageBinding.attachedImageView.loadImage(
                url.toImageUrl(),
                onError = {
                    binding.attachedImageWrapper.fadeOut {}
                }
            )
        }
    }
    //endregion

    //region IMAGE HANDLING
    private fun pickImage() {
        // Opens the system content picker filtered to image MIME types.
        imagePicker.launch("image/*")
    }

    /**
     * Registered as a property initializer, so it is in place before the fragment is created, as
     * the Activity Result API requires.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri ?: return@registerForActivityResult

        // A cancelled pick or a stream that cannot be opened ends silently without changing the
        // topic.
        val imageStream: InputStream = requireContext().contentResolver.openInputStream(uri) ?: return@registerForActivityResult

        val mimeType = requireContext().contentResolver.getType(uri)
        // The file extension comes from the content's MIME type, for example image/png gives png.
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        // The current Date text in the name keeps imports made at different times from sharing a
        // file name.
        val destinationFile = File(requireContext().cacheDir, "ImportedPhoto ${Date()}.$extension")

        destinationFile.createNewFile()
        val outputStream = FileOutputStream(destinationFile)
        // The whole image is read into memory and written to the cache copy in one call.
        outputStream.write(imageStream.readBytes())
        outputStream.close()
        imageStream.close()
        // The view model receives only the cache copy, never the original content URI.
        topicViewModel.onImageSelected(destinationFile)
    }
    //endregion

    //region OPEN A FRAGMENT
    private fun showLinkDialog() {
        // The dialog opens first, then the result observer is attached to this destination, so the
        // chosen link arrives after the dialog closes.
        findNavController().navigateToDialog(dialog = LinkDialog::class)
        observeNavResult(RESULT_KEY_LINK, R.id.topicDetailsEntryFragment, ::onLinkSelected)
    }

    private fun openRecorder() {
        // If no user is loaded yet, every Student field is null and the recorder still launches.
        val currentUser = userViewModel.currentUser.value
        val student = Student(
            firstName = currentUser?.firstName,
            lastName = currentUser?.lastName,
            displayName = currentUser?.displayName,
            email = currentUser?.email,
            id = currentUser?.id
        )
        recorderContract.launch(TopicFocusInput(student = student))
    }

    private fun showSettingsPicker() {
        // Registered before navigating so the result is not missed. A later call replaces the
        // earlier listener for the same key.
        setFragmentResultListener(SETTINGS_REQUEST_KEY) { _, bundle ->
            val settings = bundle.getSerializable(SETTINGS_KEY) as TopicSettings
            topicViewModel.setSettings(settings)
            // Re-runs handleViewState with the current state so the screen reflects the new
            // settings immediately.
            topicViewModel.viewState.value?.let(::handleViewState)
        }

        // The current settings are passed in so the settings screen opens with them pre-selected.
        val directions = SettingsDirections.actionSettings(topicViewModel.settings)
        findNavController().navigate(directions)
    }

    private fun showStickerPicker() {
        findNavController().navigateToDialog(StickerPickerFragment::class)
        observeNavResult(RESULT_KEY_STICKER, R.id.topicDetailsEntryFragment, topicViewModel::setSticker)
    }

    private fun showDurationPicker() {
        // Only an EditingState supplies a current duration; in any other state the picker gets
        // null.
        val duration = (topicViewModel.viewState.value as? TopicDetailsState.EditingState)?.duration
        findNavController().navigateToDialog(TimePickerDialog::class, TimePickerDialog.newArgs(duration))
        // The picked duration goes straight to the view model, which emits a new EditingState with
        // the updated label.
        observeNavResult(RESULT_KEY_SELECTED_DURATION, R.id.topicDetailsEntryFragment, topicViewModel::setDuration)
    }
    //endregion

    //region CONFIRMATION DIALOG
    private fun showTopicCreationError() {
        ConfirmationDialog
            .create(
                title = getString(R.string.topic_creation_error_title),
                message = getString(R.string.topic_creation_error_message),
                positiveButton = getString(R.string.try_again),
                negativeButton = getString(R.string.cancel),
                isDestructive = false
            )
            .also { dialog ->
                dialog.setOnPositiveClick { submitTopic() }
                dialog.setOnNegativeClick { }
                dialog.show(childFragmentManager, null)
                // Called right after showing, so the error state is consumed once and not shown
                // again when it is observed later.
                topicViewModel.dismissCreationError()
            }
    }

    private fun showTopicUpdateError() {
        ConfirmationDialog
            .create(
                title = getString(R.string.topic_update_error_title),
                message = getString(R.string.topic_update_error_message),
                positiveButton = getString(R.string.try_again),
                negativeButton = getString(R.string.cancel),
                isDestructive = false
            )
            .also { dialog ->
                dialog.setOnPositiveClick { submitTopic() }
                dialog.setOnNegativeClick { }
                dialog.show(childFragmentManager, null)
                // Same one-time pattern as the creation error: the error is dismissed as soon as
                // the dialog is shown.
                topicViewModel.dismissUpdateError()
            }
    }

    private fun showUnsavedChangesDialog() {
        ConfirmationDialog
            .create(
                title = getString(R.string.exit_without_completing),
                message = getString(R.string.exit_without_completing_topic_message),
                positiveButton = getString(R.string.discard),
                negativeButton = getString(R.string.stay),
                isDestructive = true
            )
            .also { dialog ->
                dialog.setOnPositiveClick { topicViewModel.resetState() }
                dialog.show(childFragmentManager, null)
                // Editing is restored as soon as the dialog is shown, whichever button the user
                // later picks.
                topicViewModel.restoreEditing()
            }
    }

    private fun showCreateError() {
        // Undoes what submitTopic did, bringing back the button and hiding the spinner before the
        // retry dialog.
        binding.createTopicButton.unhide()
        binding.createTopicProgressBar.gone()
        showTopicCreationError()
    }

    private fun showUpdateError() {
        binding.createTopicButton.unhide()
        binding.createTopicProgressBar.gone()
        showTopicUpdateError()
    }
    //endregion

    private fun submitTopic() {
        // Swaps the button for the progress bar; the error handlers reverse this swap if the
        // request fails.
        binding.createTopicLayout.hide()
        binding.createTopicProgressBar.show()

        topicViewModel.createOrUpdateTopic(
            title = binding.topicTitleEditText.text.toString(),
            details = binding.topicDetailsEditText.text.toString()
        )
    }

    companion object {
        /**
         * The argument keys are read in onCreate and onCreateView. The result keys must match the
         * ones the dialogs and the settings screen use to return their values.
         */
        private const val ARGUMENT_TOPIC = "ARGUMENT_TOPIC"
        private const val ARGUMENT_GROUP_ID = "ARGUMENT_GROUP_ID"
        private const val SETTINGS_REQUEST_KEY = "SETTINGS_REQUEST_KEY"
        private const val SETTINGS_KEY = "SETTINGS_KEY"
        private const val RESULT_KEY_LINK = "RESULT_KEY_LINK"
        private const val RESULT_KEY_STICKER = "RESULT_KEY_STICKER"
        private const val RESULT_KEY_SELECTED_DURATION = "RESULT_KEY_SELECTED_DURATIO"
    }
}
