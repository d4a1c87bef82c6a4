package com.zenbelor.core.profile.edit

import androidx.lifecycle.viewModelScope
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.extension.withSize
import com.zenbelor.core.recorder.upload.UploadFileType
import com.zenbelor.core.repository.UploadRepository
import com.zenbelor.core.repository.user.UserRepository
import com.zenbelor.model.ImageSize
import com.zenbelor.model.ProfileFormErrorState
import com.zenbelor.model.async.Fail
import com.zenbelor.model.async.Loading
import com.zenbelor.model.async.Success
import com.zenbelor.model.async.Uninitialized
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import java.io.File

/**
 * Holds the edit-profile form state in a ReduxViewModel. It loads the current user on creation,
 * tracks name edits and a photo upload, and saves both through UserRepository. isSaveEnabled goes
 * off while a load, upload or save is running and back on when it ends.
 */
class EditProfileViewModel(
        private val userRepository: UserRepository,
        private val uploadRepository: UploadRepository
) : ReduxViewModel<EditProfileState>(EditProfileState()) {

    /**
     * Collects the upload subscriptions started by savePhoto.
     */
    private val disposables = CompositeDisposable()

    init {
        // Runs on construction so the form starts filled with the user's current name and image.
        fetchCurrentUser()
    }

    /**
     * Merges into the existing errors set rather than replacing it, and returns true only when the
     * merged set is empty. Example: a blank name adds ERROR_NAME_EMPTY and the result is false.
     */
    private fun EditProfileState.validateForm(): Boolean {
        val newErrors = errors.toMutableSet().apply {
            if (name.isNullOrBlank()) {
                add(ProfileFormErrorState.ERROR_NAME_EMPTY)
            }
        }

        setState {
            copy(errors = newErrors)
        }

        return newErrors.isEmpty()
    }

    fun fetchCurrentUser() {
        setState {
            // Saving stays disabled until the user request finishes, whether it succeeds or fails.
            copy(userAsync = Loading(), isSaveEnabled = false)
        }

        viewModelScope.launch {
            val result = userRepository.getCurrentUser(false)
            when (result) {
                is Success -> {
                    val user = result.requireValue()
                    setState {
                        // The image URL is resized to ImageSize.SMALL. A null imageUrl is passed
                        // through into ProfileImage, so profileImage is still set rather than left
                        // null.
                        copy(userAsync = Success(user),
                                profileImage = ProfileImage(user.imageUrl?.withSize(ImageSize.SMALL)),
                                name = user.displayName,
                                isSaveEnabled = true)
                    }
                }
                is Fail -> setState {
                    // On failure the name is cleared, but saving is enabled again.
                    copy(userAsync = Fail(result.error), name = null, isSaveEnabled = true)
                }
            }
        }
    }

    fun savePhoto(imageFile: File) {
        setState {
            // The chosen file is shown as the profile image at once, while the upload runs with
            // saving disabled.
            copy(photoAsync = Loading(), profileImage = ProfileImage(file = imageFile), isSaveEnabled = false)
        }

        disposables.add(uploadRepository.createAndUpload(imageFile, UploadFileType.Image.PROFILE_PHOTO, false)
                .observeOn(ds.a_2.c())
                .subscribeOn(wr.a_2.a())
                // Stop listening once the upload reports full progress
                .takeUntil { s -> s.uploadProgress >= 1f }
                .subscribe({ uploadResponse ->
                    setState {
                        // saveProfile later reads this uploadKey from photoAsync and sends it as
                        // the image key.
                        copy(photoAsync = Success(uploadResponse.uploadKey), isSaveEnabled = true)
                    }
                }, { error ->
                    zt.a_2.e(error)
                    setState {
                        copy(isSaveEnabled = true, photoAsync = Fail(error))
                    }
                }))
    }

    fun saveProfile() {
        // Takes a snapshot; the coroutine below works from it, so edits made while the save runs
        // are not sent.
        val currentState = state.value
        if (!currentState.validateForm()) return

        setState {
            copy(saveAsync = Loading(), isSaveEnabled = false)
        }

        viewModelScope.launch {
            // A null profileImage means the image was cleared, so an empty key is sent. Otherwise
            // the key is taken from the upload result in photoAsync.
            val imageKey = if (currentState.profileImage == null) "" else currentState.photoAsync()
            val result = userRepository.updateUser(displayName = currentState.name, imageKey = imageKey)
            when (result) {
                is Success -> setState {
                    copy(saveAsync = Success(result.requireValue()),
                            errors = emptySet(),
                            isSaveEnabled = true)
                }
                is Fail -> setState {
                    copy(saveAsync = Fail(result.error),
                            isClosed = false,
                            isSaveEnabled = true)
                }
            }
        }
    }

    fun clearProfileImage() {
        setState {
            // Resetting photoAsync to Uninitialized drops any earlier upload key, so a later save
            // sends the empty image key.
            copy(profileImage = null, photoAsync = Uninitialized, isSaveEnabled = true)
        }
    }

    fun onCloseClicked() {
        // The discard dialog is shown only when saving is enabled and something differs: the name
        // no longer matches the loaded displayName, photoAsync holds a value, or the image was
        // cleared. Example: loaded "Ann", name still "Ann", no upload, image present gives false.
        setState {
            copy(
                    isClosed = true,
                    showDiscardDialog = isSaveEnabled &&
                            (userAsync()?.displayName != name || photoAsync() != null || profileImage == null))
        }
    }

    fun updateName(name: String?) {
        setState {
            // Saving is enabled only when the new name has non-blank text.
            copy(name = name, isSaveEnabled = !name.isNullOrBlank())
        }
    }
}
