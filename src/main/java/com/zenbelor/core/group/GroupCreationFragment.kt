/*
 * Drives a screen that creates a new group or edits an existing one, with a name field, a round
 * header image and a tabbed grid of theme images that starts with an upload tile. Theme data flows
 * from GroupThemeViewModel into the tabs and the grid. A picked, uploaded or random image updates
 * the header and decides whether the save button shows. Saving, retrying and back presses go
 * through GroupEditorViewModel, and its state drives navigation and dialogs. A navArgs.groupId of
 * -1 marks a new group; any other id loads that group through GroupViewModel. The activity-scoped
 * GroupTypesViewModel keeps the pending name and image for a new group across this screen's
 * lifecycle.
 */
package com.zenbelor.core.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.zenbelor.core.R
import com.zenbelor.core.databinding.FragmentGroupCreationBinding
import com.zenbelor.core.extension.afterTextChanged
import com.zenbelor.core.extension.loadFile
import com.zenbelor.core.extension.loadImage
import com.zenbelor.core.extension.observeState
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.group.types.GroupTypesViewModel
import com.zenbelor.core.util.CropPhotoContract
import com.zenbelor.core.util.SnackbarHelper
import com.zenbelor.core.view.ConfirmationDialog
import com.zenbelor.model.GroupTheme
import com.zenbelor.model.GroupTypeBodyRequest
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Success
import com.zenbelor.model.group.GroupEntity
import com.google.android.material.tabs.TabLayout
import grouptheme.getTranslatedGroupThemeCategory
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.launch

internal class GroupCreationFragment : BaseFragment(R.layout.fragment_group_creation) {

    private var binding: FragmentGroupCreationBinding by viewLifecycleProperty()
    /**
     * Registered in onCreate, as result launchers must be registered before the fragment starts;
     * cropPhoto launches it with the image file copied by imagePickerLauncher.
     */
    private lateinit var cropImageContract: ActivityResultLauncher<File>
    private val navArgs: GroupCreationFragmentArgs by navArgs()

    private val groupThemeViewModel: GroupThemeViewModel by viewModels()
    private val groupEditorViewModel: GroupEditorViewModel by viewModels()
    private val groupViewModel: GroupViewModel by viewModels()
    private val groupTypesViewModel: GroupTypesViewModel by activityViewModels()

    /**
     * Tapping a theme goes straight to groupThemeViewModel.onThemeSelected; the resulting Selected
     * event comes back through updateUiEvents.
     */
    private val groupThemeSelectionAdapter by lazy { GroupThemeAdapter(groupThemeViewModel::onThemeSelected) }

    /**
     * With view types not isolated, the upload tile's and the themes' view types pass through
     * unchanged, so the two child adapters must not use clashing type values.
     */
    private val concatConfig = ConcatAdapter.Config.Builder()
        .setIsolateViewTypes(false)
        .build()

    /**
     * Children are added in onCreate, with the upload adapter first so its tile takes the first
     * grid cell.
     */
    private val concatAdapter = ConcatAdapter(concatConfig)

    private val uploadThemeAdapter by lazy { UploadThemeAdapter(::onUploadThemeClicked) }

    /**
     * Span count for the themes grid: a tablet in landscape gets 6 columns, a tablet in portrait
     * 4, anything else 3. It is lazy so resources are read only when the grid is built.
     */
    private val columnCount by lazy {
        val isTablet = resources.getBoolean(R.bool.is_tablet)
        val isLandscape = resources.getBoolean(R.bool.is_landscape)

        when {
            isTablet && isLandscape -> 6
            isTablet -> 4
            else -> 3
        }
    }

    /**
     * Copies the picked content into a cache file because the crop contract takes a File, not a
     * Uri; for an image/jpeg pick the name is "ImportedPhoto <current date>.jpg". A cancelled pick
     * (null uri) or a stream that cannot be opened returns without changing anything.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) return@registerForActivityResult
        val contentResolver = requireContext().contentResolver
        val inputStream = contentResolver.openInputStream(uri) ?: return@registerForActivityResult
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
        val file = File(requireContext().cacheDir, "ImportedPhoto ${Date()}.$extension")
        file.createNewFile()
        val fileOutputStream = FileOutputStream(file)
        fileOutputStream.write(inputStream.readBytes())
        fileOutputStream.close()
        inputStream.close()
        // Stored before cropping because the crop callback reads the file back from themeFile
        // instead of getting it in the result.
        groupThemeViewModel.themeFile = file
        cropPhoto(file)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme list state builds the tabs, upload and selection events refresh the grid and
        // header, and editor state handles navigation and dialogs.
        groupThemeViewModel.themesState.observeState(this, ::updateViewState)
        groupThemeViewModel.uploadState.observeState(this, ::updateUiEvents)
        groupEditorViewModel.state.observeState(this, ::updateGroupViewState)
        groupThemeViewModel.refresh()
        // Only an existing group is loaded; -1 means a new group is being created.
        if (navArgs.groupId != -1L) groupViewModel.loadGroup(navArgs.groupId)
        concatAdapter.addAdapter(uploadThemeAdapter)
        concatAdapter.addAdapter(groupThemeSelectionAdapter)
        // When the crop succeeds, the cropped file becomes the user's own theme; a false or null
        // result leaves the current selection as it is.
        cropImageContract = registerForActivityResult(CropPhotoContract()) { success ->
            val themeFile = groupThemeViewModel.themeFile ?: return@registerForActivityResult
            if (success == true) groupThemeViewModel.selectUserTheme(themeFile)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGroupCreationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collects only while the view is at least RESUMED and restarts on each resume. A Success
        // fills in the name, title and image from the loaded group, and a Fail shows a snackbar
        // with a retry.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                groupViewModel.group.collect { groupState ->
                    when (groupState) {
                        is Success -> bindGroupEntity(groupState.requireValue())
                        is Fail -> showGroupLoadError()
                    }
                }
            }
        }

        // Handled on every inset change so the header guideline follows the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            onApplyWindowInsets(view, insets)
        }

        binding.themesGrid.layoutManager = GridLayoutManager(requireContext(), columnCount)
        binding.themesGrid.adapter = concatAdapter
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                groupViewModel.group.collect { groupState ->
                    when (groupState) {
                        is Success -> bindGroupEntity(groupState.requireValue())
                        is Fail -> showGroupLoadError()
                    }
                }
            }
        }
        // For a new group, restores a name saved earlier by onStop along with the image chosen
        // earlier. Both come from the activity-scoped view model, so they outlive this view.
        if (navArgs.groupId == -1L) {
            groupTypesViewModel.uiState.value.name?.let { groupName ->
                setGroupName(groupName)
                showHeaderImageFromSelection()
            }
        }

        binding.themesTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Finds the category by the tab label lowercased in the default locale, so the tab
                // shows themes only when that label matches a category key; otherwise the grid
                // gets an empty list.
                val themes = groupThemeViewModel.themesState.value
                    ?.themes
                    ?.get(tab.text.toString().lowercase(Locale.getDefault()))
                    .orEmpty()
                groupThemeSelectionAdapter.submitList(themes)
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
        })

        // The lambda parameter holds the current text. A non-empty name shows the save button only
        // if canSubmit accepts it with the selected theme image, or with the shared image when no
        // theme is loaded.
        binding.groupNameEditText.afterTextChanged { time ->
            if (!time.isNullOrEmpty()) {
                updateSaveButton(
                    (groupThemeViewModel.themesState.value as? GroupThemeViewState.Loaded)
                        ?.image
                        ?: groupTypesViewModel.uiState.value.image
                )
            } else {
                binding.saveButton.visibility = View.INVISIBLE
            }
        }

        binding.saveButton.setOnClickListener { submitGroup() }
        binding.draftButton.setOnClickListener { saveGroup() }
        // Back does not pop the screen directly. saveGroup asks the editor for a decision, and the
        // resulting state then navigates back or opens the unsaved-changes dialog.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = saveGroup()
        }.let { requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it) }
    }

    override fun onStop() {
        // Keep the typed name of a new group
        saveGroupNameDraft()
        super.onStop()
    }

    private fun updateUiEvents(themeUiState: GroupUIEvent) {
        when (themeUiState) {
            is GroupUIEvent.Idle -> noOp()
            is GroupUIEvent.Selected -> submitThemes(themeUiState.image, themeUiState.themes)
        }
    }

    private fun updateGroupViewState(groupState: GroupDetailsViewState) {
        when (groupState) {
            is GroupDetailsViewState.Cancelled, is GroupDetailsViewState.Dismissed -> navigateBack()
            is GroupDetailsViewState.Failed -> showGroupCreationErrorDialog()
            is GroupDetailsViewState.Created -> navigateToGroup(groupState.entity)
            is GroupDetailsViewState.UnsavedChanges -> showUnSavedChangesDialog()
        }
    }

    /**
     * A Grouped state builds the tabs. A Loaded state for a new group copies its image into the
     * shared view model so it survives leaving the screen.
     */
    private fun updateViewState(themeViewState: GroupThemeViewState) {
        if (themeViewState is GroupThemeViewState.Grouped) {
            setupThemeTabs(themeViewState.themes)
        } else if (themeViewState is GroupThemeViewState.Loaded && navArgs.groupId == -1L) {
            groupTypesViewModel.setImage(themeViewState.image)
        }
    }

    /**
     * Takes the union of system-bar and keyboard insets but uses only the top edge to push the
     * header guideline below the status bar. The insets are returned unconsumed.
     */
    fun onApplyWindowInsets(view: View, currentWindowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = currentWindowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        view.findViewById<Guideline>(R.id.top_guideline).setGuidelineBegin(insets.top)
        return currentWindowInsets
    }

    /**
     * Save is disabled first to block repeat taps; navigateToGroup or the error dialog enable it
     * again. The image is picked in priority order: a theme selected here, then the editor state's
     * image, then the loaded group's URL, then the shared image.
     */
    private fun submitGroup() {
        setSaveEnabled(false)
        val selectionState = groupThemeViewModel.themesState.value as? GroupThemeViewState.Loaded
        val groupState = groupEditorViewModel.state.value
        val groupTypesUiState = groupTypesViewModel.uiState.value
        val group = groupViewModel.group.value.invoke()
        val creationImage = when {
            selectionState != null -> selectionState.image
            groupState != null -> groupState.image
            group != null -> GroupDetailsViewState.ImageChoice.UrlSelection(group.imageUrl)
            else -> groupTypesUiState.image
        }

        // With no image from any source the group is not submitted, and the error dialog offers a
        // retry.
        if (creationImage == null) {
            showGroupCreationErrorDialog()
            return
        }

        // Uses the template of the category whose id matches navArgs.categoryId; if no category
        // matches or the list is null, the theme id is 1.
        val themeId = groupTypesViewModel.uiState.value.categories?.find { it.id == navArgs.categoryId }?.templateId ?: 1
        groupEditorViewModel.submitGroup(
            group = groupViewModel.group.value.invoke(),
            name = binding.groupNameEditText.text.toString(),
            image = creationImage,
            typeBodyRequest = GroupTypeBodyRequest(sourceId = navArgs.categoryId),
            actionSource = navArgs.actionSource,
            themeId = themeId
        )
    }

    /**
     * Uses isInvisible rather than gone, so the button keeps its space in the layout while hidden.
     */
    private fun updateSaveButton(image: GroupDetailsViewState.ImageChoice?) {
        binding.saveButton.isInvisible = !groupEditorViewModel.canSubmit(
            binding.groupNameEditText.text.toString(),
            image,
            groupViewModel.group.value.invoke()
        )
    }

    /**
     * Keeps the grid on the current tab after a selection. For keys {"sports", "featured",
     * "animals"}, the sorted order is featured, animals, sports, so selected tab position 1 shows
     * the animals themes.
     */
    private fun submitThemes(selectedImage: GroupDetailsViewState.ImageChoice, groupedThemes: Map<String, List<GroupTheme>>) {
        val key = groupedThemes.sortedThemeKeys()[binding.themesTabLayout.selectedTabPosition]
        groupThemeSelectionAdapter.submitList(groupedThemes[key].orEmpty())
        showHeaderImage(selectedImage)
        updateSaveButton(selectedImage)
    }

    /**
     * Nothing is saved here. The name and selected image go to updateSubmitState, and the state it
     * emits (Dismissed, Cancelled, UnsavedChanges and so on) is handled in updateGroupViewState.
     */
    private fun saveGroup() {
        val selectionState = groupThemeViewModel.themesState.value as? GroupThemeViewState.Loaded
        groupEditorViewModel.updateSubmitState(
            binding.groupNameEditText.text.toString(),
            selectionState?.image,
            groupViewModel.group.value.invoke()
        )
    }

    private fun noOp() = Unit

    /**
     * Save is enabled again even when no group came back. On success the shared selection and the
     * name field are cleared, so the next creation starts empty and onStop does not store the old
     * name again. This screen is then popped so back from the group skips it.
     */
    private fun navigateToGroup(group: GroupEntity?) {
        setSaveEnabled(true)
        group ?: return
        groupTypesViewModel.clearSelection()
        binding.groupNameEditText.text.clear()
        binding.draftButton.setBackgroundResource(R.drawable.button_background)
        findNavController().navigate(
            GroupCreationFragmentDirections.toGroup(group.id),
            NavOptions.Builder()
                .setPopUpTo(R.id.group_creation_fragment, inclusive = true)
                .build()
        )
    }

    /**
     * Sets the create-mode title and button text, then shows the header image: the selected theme
     * first, else the editor state's image.
     */
    private fun setGroupName(groupName: String) {
        val selectionState = groupThemeViewModel.themesState.value as? GroupThemeViewState.Loaded
        binding.createTitle.setText(R.string.create_group_title)
        binding.groupNameEditText.setText(groupName)
        binding.saveButton.setText(R.string.create_group_button)
        setupHeaderFromLoaded(selectionState)
    }

    private fun showGroupCreationErrorDialog() {
        setSaveEnabled(true)
        val errorTitle = getString(R.string.group_creation_error_title)
        val errorSubtitle = getString(R.string.group_creation_error_message)
        ConfirmationDialog.newInstance(
            title = errorTitle,
            subtitle = errorSubtitle,
            okAction = getString(R.string.try_again),
            cancelAction = getString(R.string.cancel),
            isImportant = false,
        ).apply {
            // Try again repeats the whole submission and reads every image source again.
            onConfirm { submitGroup() }
            onCancel { }
        }.show(childFragmentManager, null)
    }

    private fun setupHeaderFromLoaded(selectionState: GroupThemeViewState.Loaded?) {
        // A loaded theme selection takes priority over the editor state; if both are null the
        // header is left unchanged.
        val headerImage = if (selectionState != null) {
            selectionState.image
        } else {
            groupEditorViewModel.state.value?.image
        }
        headerImage?.let(::showHeaderImage)
    }

    private fun showHeaderImage(headerImage: GroupDetailsViewState.ImageChoice) {
        binding.headerImageView.run {
            when (headerImage) {
                is GroupDetailsViewState.ImageChoice.PresetSelection -> loadImage(headerImage.preset.url, isCircle = true)
                is GroupDetailsViewState.ImageChoice.UrlSelection -> loadImage(headerImage.url, isCircle = true)
                is GroupDetailsViewState.ImageChoice.UserSelection -> loadFile(headerImage.file, isCircle = true)
            }
        }
    }

    private fun setupThemeTabs(groupedThemes: Map<String, List<GroupTheme>>) {
        // Tabs are built only while the tab layout is empty, so later Grouped states do not add
        // the same tabs again.
        if (binding.themesTabLayout.tabCount == 0) {
            val sorted = groupedThemes.sortedThemeKeys()
            val tabs = sorted.map { category ->
                val tab = binding.themesTabLayout.newTab()
                // Uses the translated category name when a string resource is known, otherwise the
                // raw key, then capitalises the first letter: "animals" becomes "Animals". An
                // empty name is left as is.
                var categoryName = getTranslatedGroupThemeCategory(category)?.let(::getString) ?: category
                if (categoryName.isNotEmpty()) {
                    categoryName = categoryName[0].uppercase() + categoryName.substring(1)
                }
                tab.setText(categoryName)
            }
            tabs.forEach { binding.themesTabLayout.addTab(it) }
            val name = groupTypesViewModel.uiState.value
            // Only a brand-new group with no saved name or image gets a random category tab and a
            // random theme from it. Random.nextInt(0, size) needs at least one category. In every
            // other case the saved image is shown instead.
            if (navArgs.groupId == -1L && name.name == null && name.image == null) {
                val randomTabIndex = Random.nextInt(0, sorted.size)
                binding.themesTabLayout.selectTab(binding.themesTabLayout.getTabAt(randomTabIndex))
                groupThemeViewModel.selectRandomTheme(groupedThemes[sorted[randomTabIndex]])
            } else {
                showHeaderImageFromSelection()
            }
        }
    }

    private fun showUnSavedChangesDialog() {
        val errorTitle = getString(R.string.exit_without_completing)
        val errorSubtitle = getString(R.string.exit_without_completing_topic_message)
        ConfirmationDialog.newInstance(
            title = errorTitle,
            subtitle = errorSubtitle,
            okAction = getString(R.string.exit),
            cancelAction = getString(R.string.keep_editing),
            isImportant = true,
        ).apply {
            // Only the confirm action is given a handler. Choosing to keep editing just closes the
            // dialog and leaves the editor state unchanged.
            onConfirm { groupEditorViewModel.resetToEditing() }
        }.show(childFragmentManager, null)
    }

    /**
     * Shows the shared image in the header and re-checks the save button against it; with no
     * shared image nothing changes.
     */
    private fun showHeaderImageFromSelection() {
        groupTypesViewModel.uiState.value.image?.let { image ->
            showHeaderImage(image)
            updateSaveButton(image)
        }
    }

    private fun saveGroupNameDraft() {
        val name = binding.groupNameEditText.text.toString()
        // Saved only for new groups with a non-empty name, so editing an existing group never
        // touches the shared state and clearing the field never erases a saved draft.
        if (name.isNotEmpty() && navArgs.groupId == -1L) groupTypesViewModel.setName(name)
    }

    /**
     * Switches the title and button text to edit mode and shows the group's stored image URL in
     * the header.
     */
    private fun bindGroupEntity(groupEntity: GroupEntity) {
        binding.createTitle.setText(R.string.edit_group_title)
        binding.groupNameEditText.setText(groupEntity.name)
        binding.saveButton.setText(R.string.save_changes)
        binding.headerImageView.loadImage(groupEntity.imageUrl, isCircle = true)
    }

    // "featured" always comes first, the other categories follow in natural order
    private fun Map<String, List<GroupTheme>>.sortedThemeKeys(): List<String> {
        return keys.sortedWith { a, b ->
            when {
                a == "featured" -> -1
                b == "featured" -> 1
                else -> a.compareTo(b)
            }
        }
    }

    private fun onUploadThemeClicked() {
        // The picker accepts any image MIME type; its result is handled by imagePickerLauncher.
        imagePickerLauncher.launch("image/*")
    }

    private fun cropPhoto(file: File) {
        cropImageContract.launch(file)
    }

    private fun setSaveEnabled(isEnabled: Boolean) {
        binding.saveButton.isEnabled = isEnabled
    }

    private fun showGroupLoadError() {
        // The snackbar action reloads the group, and the result arrives again through the group
        // collector.
        SnackbarHelper.show(binding.root, groupViewModel::refresh)
    }

    fun navigateBack() {
        findNavController().navigateUp()
    }

    companion object
}
