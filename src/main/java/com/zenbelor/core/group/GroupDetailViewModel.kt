/*
 * Drives the group detail screen. setGroup starts it either from an existing Group, giving a
 * Loaded state, or with null, which loads themes and gives an Editing state. While the state is
 * Editing, header, members and saving can be changed; onNameChanged replaces it with Changed or
 * Pending, and revertToPrevious brings it back. A user header image is uploaded as soon as it is
 * chosen, and its progress is stored in the Editing state for isGroupChanged to read.
 */
package com.zenbelor.core.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.recorder.upload.UploadFileType
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.repository.UploadRepository
import com.zenbelor.core.repository.UploadRepository.UploadResult
import com.zenbelor.model.Group
import com.zenbelor.model.GroupTheme
import io.reactivex.disposables.a_2
import logging.ErrorLogger
import scheduling.SchedulerProvider

class GroupDetailViewModel(
    private val groupRepository: GroupRepository,
    private val uploadRepository: UploadRepository
) : ViewModel() {

    private val disposables = a_2()
    private val state = MutableLiveData<GroupViewState>()
    /**
     * Set through setEdited, and set to true by setHeaderImage. When true, a new group always
     * counts as changed, and an existing group does too once its name is non-empty and any header
     * upload has finished.
     */
    private var membersChanged = false

    fun getState(): LiveData<GroupViewState> = state

    override fun onCleared() {
        super.onCleared()
        disposables.d()
        (state.value?.headerImage as? GroupViewState.HeaderImage.UserImage)?.file?.delete()
    }

    private fun loadThemes() {
        disposables.b(
            groupRepository.getThemes().A(SchedulerProvider.scheduler()).F(
                ::onThemesLoaded,
                ::logThemesError
            )
        )
    }

    private fun logThemesError(throwable: Throwable) {
        ErrorLogger.log(throwable)
    }

    private fun onThemesLoaded(themes: List<GroupTheme>) {
        // A new group starts with no members and a random theme whose category is featured. At
        // least one such theme must exist, since random() throws on an empty list.
        state.p(
            GroupViewState.Editing(
                group = null,
                headerImage = GroupViewState.HeaderImage.ThemeImage(
                    themes.filter { it.category == "featured" }.random()
                ),
                members = emptyList()
            )
        )
    }

    fun setHeaderImage(headerImage: GroupViewState.HeaderImage?) {
        val state = (state.value as? GroupViewState.Editing) ?: return
        if (headerImage != null) {
            // A header swap counts as a change even when the name and members stay the same.
            setEdited(true)
            this.state.p(GroupViewState.Editing(state.group, headerImage, state.members))
            if (headerImage is GroupViewState.HeaderImage.UserImage) {
                // Each result the upload emits replaces the uploadResult of the current UserImage
                // header, and on completion its progress is set to 1.
                disposables.b(
                    uploadRepository.upload(
                        file = headerImage.file,
                        fileType = UploadFileType.JpegFileType,
                        restartExisting = true
                    )
                        .observeOn(SchedulerProvider.scheduler())
                        .doOnComplete {
                            markUploadComplete()
                        }
                        .subscribe({ uploadResult ->
                            applyUploadResult(
                                uploadResult
                            )
                        }, { logUploadError(it) })
                )
            }
        }
    }

    private fun markUploadComplete() {
        // The state is read when the upload completes, so nothing happens if the header is no
        // longer a UserImage. A null uploadResult stays null, which isGroupChanged also treats as
        // finished.
        val currentState = (state.value as? GroupViewState.Editing) ?: return
        val headerImage =
            (currentState.headerImage as? GroupViewState.HeaderImage.UserImage) ?: return
        val uploadResult = headerImage.uploadResult?.copy(uploadProgress = 1f)
        state.p(
            GroupViewState.Editing(
                group = currentState.group,
                headerImage = headerImage.copy(
                    uploadResult = uploadResult
                ),
                members = currentState.members
            )
        )
    }

    private fun applyUploadResult(uploadResult: UploadResult?) {
        val state = (state.value as? GroupViewState.Editing) ?: return
        val headerImage = (state.headerImage as? GroupViewState.HeaderImage.UserImage) ?: return
        if (uploadResult != null) {
            this.state.p(
                GroupViewState.Editing(
                    group = state.group,
                    headerImage = headerImage.copy(
                        uploadResult = uploadResult
                    ),
                    members = state.members
                )
            )
        }
    }

    private fun logUploadError(throwable: Throwable) {
        ErrorLogger.log(throwable)
    }

    fun setGroup(group: Group?) {
        // A null group means a new one, so the first Editing state comes from loadThemes.
        if (group == null) loadThemes()
        else {
            // Domains get a leading @: example.org becomes @example.org, and @example.org is kept.
            // The state stays Loaded until restorePreviousState turns it into Editing.
            state.p(
                GroupViewState.Loaded(
                    group = group,
                    headerImage = GroupViewState.HeaderImage.UrlImage(group.cachableImageUrl),
                    members = group.emailDomains
                        .map { email -> if (email.startsWith("@")) email else "@$email" }
                )
            )
        }
    }

    fun setEdited(edited: Boolean) {
        membersChanged = edited
    }

    fun getDisposables(): a_2 = disposables

    // An existing group only counts as changed once a pending header upload has finished.
    fun isGroupChanged(
        newGroupName: String,
        newStatus: Boolean
    ): Boolean {
        val group = state.value?.group ?: return false
        // All three must hold: a non-empty name; an upload progress of 1, where a missing
        // UserImage or result counts as 1; and at least one difference. For example, renaming A to
        // B while an upload is at 0.5 gives false, and it becomes true after markUploadComplete.
        // Members are compared as sets after the same @ prefixing, so order and repeats do not
        // count.
        val changed = newGroupName.isNotEmpty() && (((state.value as? GroupViewState.Editing)?.headerImage as? GroupViewState.HeaderImage.UserImage)?.uploadResult?.uploadProgress
            ?: 1f) == 1f && (membersChanged || newGroupName != group.name || newStatus != group.active
                || (((state.value as? GroupViewState.Editing)?.members?.toHashSet()) != (group
                        .emailDomains
                        .map { email -> if (email.startsWith("@")) email else "@$email" }).toHashSet()))
        return changed
    }

    fun addMember(member: String) {
        val state = (state.value as? GroupViewState.Editing) ?: return
        // The same Editing object is changed and passed back to state.p instead of a new one being
        // built. Duplicate members are not rejected.
        state.members = state.members + member
        this.state.p(state)
    }

    fun onNameChanged(groupName: String, status: Boolean) {
        val state = state.value ?: return
        val changed =
            if (state.group == null) {
                // For a new group, a non-blank name, any member or the edit flag is enough, and
                // status is not checked.
                groupName.isNotBlank() || ((state as? GroupViewState.Editing)?.members?.isNotEmpty()
                    ?: false) || membersChanged
            } else isGroupChanged(groupName, status)
        this.state.p(
            when (changed) {
                // Changed keeps the state it replaces so that revertToPrevious can return to it.
                // Neither Changed nor Pending is Editing, so header, member and save calls do
                // nothing until that happens.
                true -> GroupViewState.Changed(
                    previousViewState = state,
                    group = state.group,
                    headerImage = state.headerImage
                )
                false -> GroupViewState.Pending(state.group, state.headerImage)
            }
        )
    }

    fun saveGroup(groupName: String, status: Boolean) {
        // After onNameChanged, the state must be brought back with revertToPrevious before a save
        // can run.
        val state = (state.value as? GroupViewState.Editing) ?: return
        val newGroup = state.group?.let { group ->
            groupRepository.updateGroup(
                groupId = group.id,
                groupName = groupName,
                headerImage = state.headerImage,
                active = status,
                members = state.members
            )
        } ?: groupRepository.createGroup(
            name = groupName,
            headerImage = state.headerImage,
            active = status,
            members = state.members
        )
        disposables.b(
            newGroup
                .A(SchedulerProvider.scheduler())
                .F(
                    ::onGroupSaved,
                    ::logSaveError
                )
        )
    }

    private fun logSaveError(throwable: Throwable) {
        ErrorLogger.log(throwable)
    }

    private fun onGroupSaved(group: Group) {
        // The result is applied only if the state is still Editing when it arrives.
        val viewState = (state.value as? GroupViewState.Editing) ?: return
        state.p(
            GroupViewState.Saved(
                group = group,
                headerImage = viewState.headerImage
            )
        )
    }

    fun discardChanges() {
        val state = state.value ?: return
        this.state.p(
            GroupViewState.Pending(
                group = state.group,
                headerImage = state.headerImage
            )
        )
    }

    fun restorePreviousState() {
        // Turns a Loaded state into Editing with the same group, header and members; any other
        // state is left as it is.
        val state = (state.value as? GroupViewState.Loaded) ?: return
        this.state.p(
            GroupViewState.Editing(
                group = state.group,
                headerImage = state.headerImage,
                members = state.members
            )
        )
    }

    fun removeMember(member: String) {
        val state = (state.value as? GroupViewState.Editing) ?: return
        // Only the first matching entry is removed. A missing member leaves the list unchanged,
        // but the state is still passed to state.p.
        state.members = state.members.toMutableList().apply { remove(member) }
        this.state.p(state)
    }

    fun revertToPrevious() {
        // Goes back to exactly the state that onNameChanged stored.
        val previousState = (state.value as? GroupViewState.Changed) ?: return
        state.p(previousState.previousViewState)
    }
}
