/*
 * Drives a profile editing screen through one immutable view state, which every action replaces
 * with a copy through launchSetState. Construction starts a user fetch that seeds the display name
 * and image. The user can then rename, pick or clear a photo, and save. A picked photo is uploaded
 * first and its key is later sent with the name, while a cleared image asks for deletion.
 * saveClicked turns false while a request is pending and true once it settles.
 */
package com.zenbelor.core.profile.viewmodel

import com.zenbelor.core.consumption.viewmodel.EmptyState
import com.zenbelor.core.consumption.viewmodel.Fail
import com.zenbelor.core.consumption.viewmodel.Loading
import com.zenbelor.core.consumption.viewmodel.ReduxViewModel
import com.zenbelor.core.consumption.viewmodel.Success
import com.zenbelor.core.extension.toZenbelorImageUrl
import com.zenbelor.core.recorder.upload.UploadFileType
import com.zenbelor.core.repository.UploadRepository
import com.zenbelor.core.repository.UserRepository
import com.zenbelor.model.ProfileFormErrorState
import io.reactivex.disposables.CompositeDisposable
import java.io.File

class ProfileViewModel(private val userRepository: UserRepository,
                       private val uploadRepository: UploadRepository) : ReduxViewModel<ProfileViewState>(ProfileViewState()) {

  /**
   * Holds every repository subscription started by this view model.
   */
  private val disposables = CompositeDisposable()

  init {
    // Runs on construction, so the user state is already Loading before the screen issues any
    // call.
    fetchCurrentUser()
  }

  /**
   * Errors only accumulate here, so a leftover error still fails validation. For example, a blank
   * name with no prior errors yields {ERROR_NAME_EMPTY} and returns false.
   */
  private fun ProfileViewState.validateForm(): Boolean {
    val newErrors = errors.toMutableSet()
    if (displayName.isNullOrBlank()) {
      newErrors.add(ProfileFormErrorState.ERROR_NAME_EMPTY)
    }
    launchSetState { copy(errors = newErrors) }
    return newErrors.isEmpty()
  }

  /**
   * A null image later becomes the delete flag in saveProfile and counts as an unsaved change on
   * close.
   */
  fun clearProfileImage() = launchSetState { copy(photoUpload = EmptyState, image = null, saveClicked = true) }

  fun fetchCurrentUser() {
    launchSetState { copy(user = Loading(), saveClicked = false) }

    disposables.add(userRepository.fetchUser()
        .H(kg.a_2.c())
        .A(dg.a_2.a())
        .subscribe(
            { user ->
              launchSetState {
                copy(
                    user = Success(user),
                    image = MultiSourceImage(url = user?.imageUrl?.toZenbelorImageUrl()),
                    displayName = user?.displayName,
                    saveClicked = true)
              }
            },
            { error ->
              launchSetState {
                copy(
                    user = Fail(error),
                    displayName = null,
                    saveClicked = true)
              }
            }
        ))
  }

  fun onCloseClicked() {
    launchSetState {
      // Unsaved changes: the name differs from the user's, a photo was uploaded, or the image was cleared
      copy(cancelClicked = true,
          cancelAllowed = isDirtyCandidate() &&
              (user()?.displayName != displayName || photoUpload() != null || image == null))
    }
  }

  fun savePhoto(imageFile: File) {
    launchSetState {
      copy(image = MultiSourceImage(file = imageFile),
          photoUpload = Loading(),
          saveClicked = false)
    }

    disposables.add(uploadRepository.upload(imageFile, UploadFileType.JpegFileType, false)
        .observeOn(kg.a_2.c())
        .subscribeOn(dg.a_2.a())
        .takeUntil { it.uploadProgress >= 1.0f }
        .subscribe(
            { result ->
              launchSetState {
                copy(
                    photoUpload = Success(result.uploadKey),
                    saveClicked = true)
              }
            },
            { error ->
              ij.a_2.d(error)
              launchSetState {
                copy(
                    photoUpload = Fail(error),
                    saveClicked = true)
              }
            }
        ))
  }

  fun saveProfile() {
    // Reads one state snapshot, and all three values below come from it.
    val state = this.state().value
    if (!state.validateForm()) return

    launchSetState { copy(updatedUser = Loading(), saveClicked = false) }

    val displayName = state.displayName
    val imageKey = state.photoUpload()
    val shouldDelete = state.image == null

    // Only reached after validation passes, so displayName is not blank and the non-null assertion
    // holds.
    disposables.add(userRepository.updateUser(imageKey, displayName!!, shouldDelete)
        .A(kg.a_2.c())
        .H(dg.a_2.a())
        .subscribe(
            { user ->
              launchSetState {
                copy(
                    updatedUser = Success(user),
                    errors = emptySet(),
                    saveClicked = true)
              }
            },
            { error ->
              launchSetState {
                copy(
                    updatedUser = Fail(error),
                    cancelClicked = false,
                    saveClicked = true)
              }
            }
        ))
  }

  fun updateName(name: String?) = launchSetState {
    // Blank input disables saving, so "  " gives saveClicked = false.
    copy(displayName = name, saveClicked = !name.isNullOrBlank())
  }
}
