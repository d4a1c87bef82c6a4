/*
 * Lets the user change their display name and profile picture. View events go to
 * EditProfileViewModel, and one subscription per state field redraws the views. A new picture
 * passes through a chain of launchers: the options dialog result, then either the gallery picker
 * or a camera permission request followed by the camera, then PhotoSaveContract, and finally
 * viewModel.savePhoto. photoFile is the state these launchers share: each step reads the file that
 * the step before it created. Closing and the back button both go through onCloseClicked and the
 * promptedToExit state. Failures to load, upload or save offer a retry, and cancelling leaves the
 * screen.
 */
package com.zenbelor.core.profile.edit

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zenbelor.core.R
import com.zenbelor.core.databinding.FragmentEditProfileBinding
import com.zenbelor.core.extension.displayImage
import com.zenbelor.core.extension.hide
import com.zenbelor.core.extension.loadImage
import com.zenbelor.core.extension.navigateSafely
import com.zenbelor.core.extension.observeNavResult
import com.zenbelor.core.extension.openUrl
import com.zenbelor.core.extension.show
import com.zenbelor.core.extension.showIf
import com.zenbelor.core.extension.viewLifecycleProperty
import com.zenbelor.core.util.PhotoSaveContract
import com.zenbelor.core.view.ConfirmationDialogFragment
import com.zenbelor.model.AccountRole
import com.zenbelor.model.ProfileFormErrorState
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlin.io.readBytes

class EditProfileFragment : BaseEditProfileFragment() {

    /**
     * Assigned in onCreateView; the register calls and listeners in onViewCreated all rely on it
     * being set first.
     */
    private var binding by viewLifecycleProperty<FragmentEditProfileBinding>()

    /**
     * Last file made by createPhotoFile; null until a photo flow first asks for a file.
     */
    private var photoFile: File? = null
    private val viewModel: EditProfileViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            applyWindowInsets(insets)
        }

        // registerSubmittableUpdate reads binding as soon as it is called, so these calls must
        // stay after inflation.
        registerProfileImageUpdate()
        registerImageUploadUpdate()
        registerUserUpdate()
        registerUpdateUserUpdate()
        registerSubmittableUpdate()
        registerErrorsUpdate()
        registerPromptedToExitUpdate()

        binding.closeButton.setOnClickListener { viewModel.onCloseClicked() }
        binding.profilePictureImageView.setOnClickListener { openPhotoOptions() }
        binding.editPhotoButton.setOnClickListener { openPhotoOptions() }

        // Clearing the text fires the TextWatcher below, so the ViewModel receives an empty name,
        // which can raise ERROR_NAME_EMPTY.
        binding.clearNameButton.setOnClickListener {
            binding.nameEditText.text.clear()
        }

        // afterTextChanged forwards every change, including the setText done in registerUserUpdate
        // when the user loads.
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.updateName(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.moreSettingsTextView.setOnClickListener {
            requireContext().openUrl("https://admin.example", true)
        }

        binding.saveChangesButton.setOnClickListener { viewModel.saveProfile() }

        // Registered with the fragment as lifecycle owner, so back presses take the same close
        // path as the close button while this screen is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onCloseClicked()
        }

        // Runs only after every subscription and listener above is in place.
        onViewsReady()
    }

    /**
     * Only the top and bottom of the combined insets become padding on profileWrapper; left and
     * right padding are set to 0.
     */
    private fun applyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = insets.getInsets(
            WindowInsetsCompat.Type.f() or WindowInsetsCompat.Type.g()
        )
        binding.profileWrapper.setPadding(0, systemBarsInsets.top, 0, systemBarsInsets.bottom)
        return insets
    }

    /**
     * forceNew true always makes a new file. false or null reuses photoFile, or creates one if
     * none exists yet. For example, the permission step calls this with true, and the camera
     * callback later calls getPhotoFile() and gets that same file back.
     */
    fun getPhotoFile(forceNew: Boolean? = false): File {
        return if (forceNew == true) {
            createPhotoFile()
        } else {
            photoFile ?: createPhotoFile()
        }
    }

    /**
     * The file is created empty in the cache dir and stored as photoFile, so later getPhotoFile()
     * calls return it until another file is forced.
     */
    private fun createPhotoFile(): File {
        return File(requireContext().cacheDir, "ProfilePhoto_${Date()}").also {
            it.createNewFile()
            photoFile = it
        }
    }

    /**
     * First step of the camera path. Only when every requested permission is granted does it
     * create a fresh file and hand its content URI to the camera, which writes the picture into
     * it. Any denial shows the explanation dialog instead.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions: Map<String, Boolean> ->
            if (permissions.values.all { it }) {
                val fileUri = FileProvider.getUriForFile(
                    requireContext(),
                    "${requireContext().packageName}.com.britebex.app.zenbelor.fileprovider",
                    getPhotoFile(forceNew = true)
                )
                cameraLauncher.launch(fileUri)
            } else {
                showPhotoPermissionDialog()
            }
        }

    /**
     * A true result passes the same file on to PhotoSaveContract. A cancelled or failed capture
     * ends the flow with nothing uploaded.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success == true) {
                photoSaveLauncher.launch(getPhotoFile())
            }
        }

    /**
     * A null uri (picker dismissed) or a null stream ends the flow. Otherwise the whole picked
     * content is read into memory and written to a fresh cache file, which becomes photoFile
     * before the save step.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                val stream = requireContext().contentResolver.openInputStream(uri) ?: return@registerForActivityResult
                val file = getPhotoFile(forceNew = true)
                val fileOutputStream = FileOutputStream(file)
                fileOutputStream.write(stream.readBytes())
                fileOutputStream.close()
                stream.close()
                photoSaveLauncher.launch(file)
            }
        }

    /**
     * Last step for both paths. On success it uploads photoFile, the file created by the camera or
     * gallery step.
     */
    private val photoSaveLauncher = registerForActivityResult(PhotoSaveContract()) { success ->
        if (success == true) {
            val photo = getPhotoFile()
            viewModel.savePhoto(photo)
        }
    }


    /**
     * A null result ends the flow with no action; reset goes straight to the ViewModel without
     * touching any file.
     */
    private fun handlePhotoOptionResult(option: ProfilePictureOptionsDialog.Option?) {
        when (option) {
            ProfilePictureOptionsDialog.Option.IMPORT_PHOTO -> {
                galleryLauncher.launch("image/*")
            }

            ProfilePictureOptionsDialog.Option.TAKE_PHOTO -> launchCamera()
            ProfilePictureOptionsDialog.Option.RESET_PHOTO -> viewModel.clearProfileImage()
            else -> {}
        }
    }

    /**
     * The permission is requested on every camera attempt; permissionLauncher's callback decides
     * between the camera and the dialog.
     */
    private fun launchCamera() {
        permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    /**
     * Navigates first, then listens for the dialog's result under this key for this destination
     * and routes it to handlePhotoOptionResult.
     */
    private fun openPhotoOptions() {
        findNavController().navigateSafely(EditProfileFragmentDirections.toPhotoOptions())
        observeNavResult(
            "PROFILE_PICTURE_OPTIONS_RESULT_KEY",
            R.id.editProfileFragment,
            ::handlePhotoOptionResult
        )
    }

    /**
     * Cannot be dismissed by tapping outside. Allow access requests the permission again, which
     * re-enters permissionLauncher.
     */
    private fun showPhotoPermissionDialog() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.profile_camera_permission_title)
            .setMessage(R.string.profile_camera_permission_message)
            .setPositiveButton(R.string.allow_access) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                launchCamera()
            }
            .setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Try again runs onRetry; cancel pops this screen, abandoning the edit.
     */
    private fun showErrorDialog(message: Int, onRetry: () -> Unit) {
        ConfirmationDialogFragment.newInstance(
            getString(R.string.profile_failed_title),
            getString(message),
            getString(R.string.try_again),
            getString(R.string.cancel)
        ).apply {
            onConfirm(onRetry)
            onCancel {
                findNavController().popBackStack()
            }
            show(this@EditProfileFragment.childFragmentManager, null)
        }
    }

    /**
     * Retry uploads getPhotoFile() again, the last file created, rather than starting a new photo
     * flow.
     */
    private fun registerImageUploadUpdate() = viewModel.subscribe(
        this,
        EditProfileState::profileImageKeyUpload) {
        when (it) {
            is Fail -> {
                binding.savingSpinner.hide()
                showErrorDialog(R.string.profile_failed_to_upload_photo) {
                    viewModel.savePhoto(getPhotoFile())
                }
            }

            is Loading -> binding.pictureSpinner.show()
            is Success -> binding.pictureSpinner.hide()
            else -> {}
        }
    }

    /**
     * Precedence is primarySource through loadImage, then secondarySource through displayImage. A
     * null image, or one with neither source, shows the placeholder and clears the background.
     */
    private fun registerProfileImageUpdate() = viewModel.subscribe(
        this,
        EditProfileState::profileImage) {
        if (it?.primarySource != null) {
            binding.profilePictureImageView.loadImage(it.primarySource, true, true)
        } else if (it?.secondarySource != null) {
            binding.profilePictureImageView.displayImage(it.secondarySource, true, true)
        } else {
            binding.profilePictureImageView.setImageResource(R.drawable.profile_placeholder)
            binding.profilePictureImageView.background = null
        }
    }

    /**
     * Only ERROR_NAME_EMPTY is checked; any other error in the set leaves the name field in its
     * normal look.
     */
    private fun registerErrorsUpdate() = viewModel.subscribe(
        this,
        EditProfileState::formErrors) {
        if (it.contains(ProfileFormErrorState.ERROR_NAME_EMPTY)) {
            binding.nameErrorTextView.text = getString(R.string.profile_name_empty)
            binding.nameErrorTextView.show()

            binding.clearNameButton.setImageResource(R.drawable.ic_clear_error)
        } else {
            binding.nameErrorTextView.hide()

            binding.clearNameButton.setImageResource(R.drawable.ic_clear)
        }
    }

    /**
     * Retry fetches the user again. On success the name text is set, which reaches updateName
     * through the TextWatcher.
     */
    private fun registerUserUpdate() = viewModel.subscribe(
        this,
        EditProfileState::user) {
        when (it) {
            is Fail -> {
                binding.savingSpinner.hide()

                showErrorDialog(R.string.profile_failed_to_load) {
                    viewModel.fetchCurrentUser()
                }
            }

            is Loading -> {
                binding.nameErrorTextView.hide()
                binding.savingSpinner.show()
            }

            is Success -> {
                // The admin site link is only offered to educators
                val isEducator = it()?.accounts?.any { account ->
                    account.type == AccountRole.EDUCATOR.role
                } == true
                binding.moreSettingsTextView.showIf(isEducator)
                binding.nameEditText.setText(it()?.displayName)

                binding.savingSpinner.hide()
            }

            else -> {}
        }
    }

    /**
     * A successful save leaves the screen; retry calls saveProfile again.
     */
    private fun registerUpdateUserUpdate() = viewModel.subscribe(
        this,
        EditProfileState::updateUser) {
        when (it) {
            is Fail -> {
                binding.savingSpinner.hide()
                showErrorDialog(R.string.profile_failed_to_save) {
                    viewModel.saveProfile()
                }
            }

            is Loading -> {
                binding.nameErrorTextView.hide()
                binding.savingSpinner.show()
            }

            is Success -> {
                findNavController().popBackStack()
                binding.savingSpinner.hide()
            }

            else -> {}
        }
    }

    // The button is captured once so later emissions do not go through the binding
    private fun registerSubmittableUpdate() = binding.saveChangesButton.let { button ->
        viewModel.subscribe(
            this,
            EditProfileState::isSubmittable) {
            button.isEnabled = it
        }
    }

    /**
     * Runs the close decision only when promptedToExit becomes true. With unsaved changes a dialog
     * asks first: confirming discards the edits and pops the screen, while declining saves, and a
     * successful save then pops the screen through registerUpdateUserUpdate.
     */
    private fun registerPromptedToExitUpdate() = viewModel.subscribe(
        this,
        EditProfileState::promptedToExit) {
        if (!it) return@subscribe

        binding.savingSpinner.hide()

        // Reads the current state snapshot directly, since this subscription only receives the
        // promptedToExit value.
        if (viewModel.state.value.hasUnsavedChanges()) {
            ConfirmationDialogFragment.newInstance(
                getString(R.string.profile_discard_changes),
                getString(R.string.profile_discard_message),
                getString(R.string.profile_discard_confirm),
                getString(R.string.profile_discard_decline)
            ).apply {
                onConfirm {
                    findNavController().popBackStack()
                }
                onCancel {
                    viewModel.saveProfile()
                }
                show(this@EditProfileFragment.childFragmentManager, null)
            }
        } else {
            findNavController().popBackStack()
        }
    }
}
