/*
 * Moves the group editor through GroupImageSource states and sends the group's details to the
 * backend. updateSubmitState switches between Submittable and Editing as the name and image
 * change. onCreateGroupClicked first records the header image, then either creates a new group
 * (after looking up the default access control) or updates an existing one, and posts Created,
 * Updated or Error carrying that image. currentHeaderImage is lateinit, so the post*State helpers
 * rely on onCreateGroupClicked having set it first. onCleared disposes the pending Rx subscription
 * and deletes the file behind a user-picked image.
 */
package com.zenbelor.core.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.base.Result2
import com.zenbelor.core.group.GroupImageSource.Created
import com.zenbelor.core.group.GroupImageSource.Editing
import com.zenbelor.core.group.GroupImageSource.Error
import com.zenbelor.core.group.GroupImageSource.ImageChoice
import com.zenbelor.core.group.GroupImageSource.ImageChoice.CachedSelection
import com.zenbelor.core.group.GroupImageSource.ImageChoice.PresetSelection
import com.zenbelor.core.group.GroupImageSource.ImageChoice.UserSelection
import com.zenbelor.core.group.GroupImageSource.Updated
import com.zenbelor.core.repository.GroupRepository
import com.zenbelor.core.usecase.group.CreateGroupUseCase
import com.zenbelor.core.usecase.group.UpdateGroupUseCase
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.GroupActionSource
import com.zenbelor.model.GroupCreationBody
import com.zenbelor.model.GroupTypeBodyRequest
import com.zenbelor.model.GroupUpdateBody
import com.zenbelor.model.group.GroupEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Owns the [GroupImageSource] states for the group editor. Handles orchestrating
 * [GroupRepository] to supply necessary data and manage the submission of the group's info.
 * Helps coordinate high level interaction between the user and the backend servers.
 */
class GroupEditorViewModel(
    private val groupRepository: GroupRepository,
    private val zenbelorAnalytics: ZenbelorAnalytics,
    private val updateGroupUseCase: UpdateGroupUseCase,
    private val createGroupUseCase: CreateGroupUseCase
) : ViewModel() {

    /**
     * Holds the access-control lookup subscription from the create path, so onCleared can cancel
     * it.
     */
    private val disposables = CompositeDisposable()
    private val state = MutableLiveData<GroupImageSource>()
    /**
     * Set only in onCreateGroupClicked and read by every post*State helper; reading it before that
     * call would throw UninitializedPropertyAccessException.
     */
    private lateinit var currentHeaderImage: ImageChoice

    /**
     * Given an updated group name, image selection, and a nullable group, post an updated
     * [GroupImageSource] depending on whether the user can submit their group editor
     * request or not.
     */
    fun updateSubmitState(groupName: String, newImageChoice: ImageChoice?, group: GroupEntity?) {
        val canSubmitUpdate = canSubmit(groupName, newImageChoice, group)
        // Without a new choice the image of the current state is kept, so renaming a group does
        // not drop an earlier pick; this is null if no state has been posted yet.
        val currentImage = newImageChoice ?: state.value?.imageChoice

        // Assigning LiveData.value must happen on the main thread.
        state.value =
            if (canSubmitUpdate) GroupImageSource.Submittable(currentImage)
            else GroupImageSource.Editing(currentImage)
    }

    /**
     * Given a group, details, and users information, submit an append request for a group to
     * be created (for nullable argument group) or simply commit the group information update to be made.
     */
    fun onCreateGroupClicked(
        group: GroupEntity?,
        groupName: String,
        headerImage: ImageChoice,
        groupType: GroupTypeBodyRequest?,
        source: GroupActionSource,
        selectedGridTemplateId: Int
    ) {
        // Stored before any async work so the later result states carry the image chosen at submit
        // time.
        currentHeaderImage = headerImage

        if (group == null) {
            // A new group needs an access control type, so the default is fetched first and the
            // result is observed on the main thread before createGroup starts.
            disposables.add(groupRepository.getAccessControlDefault()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { accessDefaultDetails ->
                        createGroup(
                            groupName, headerImage, accessDefaultDetails.accessControl,
                            groupType, source, selectedGridTemplateId
                        )
                    },
                    {
                        // If we fail to pull down the default access control type,
                        // just try to create the Group with a default value of DOMAIN.
                        createGroup(
                            groupName, headerImage, AccessControlType.DOMAIN,
                            groupType, source, selectedGridTemplateId
                        )
                    }))
        } else {
            // An existing group skips the access-control lookup and is updated directly.
            updateGroup(group, groupName, headerImage, source)
        }
    }

    private fun postCreatedState(group: GroupEntity, actionSource: GroupActionSource) {
        zenbelorAnalytics.trackGroupCreated(actionSource, group)
        state.value = Created(group, currentHeaderImage)
    }

    private fun postErrorState(throwable: Throwable?) {
        Timber.e(throwable)
        // Error keeps the header image so the editor can still show the user's selection after a
        // failure.
        state.setValue(Error(currentHeaderImage))
    }

    private fun postUpdatedState(group: GroupEntity, actionSource: GroupActionSource) {
        zenbelorAnalytics.trackGroupEdited(actionSource, group)
        state.setValue(Updated(currentHeaderImage))
    }

    override fun onCleared() {
        super.onCleared()
        // Only a UserSelection has a file to delete, and only the image in the latest state is
        // removed.
        disposables.dispose()
        (state.value?.imageChoice as? UserSelection)?.file?.delete()
    }

    /**
     * Posts a state of [Editing] with the current image choice.
     */
    fun resetToEditing() {
        // This is a no-op when no state has been posted yet.
        val currentState = state.value ?: return
        state.value = Editing(currentState.imageChoice)
    }

    /**
     * For an existing group named "Math", passing "Math" with no new image gives false, while
     * "Math 2" or any new image gives true. For a new group, both a non-empty name and an image
     * are needed, so "" with an image gives false.
     */
    fun canSubmit(
        groupName: String,
        newImageChoice: ImageChoice?,
        group: GroupEntity?
    ): Boolean = group?.let { actualGroup ->
        groupName != actualGroup.name || newImageChoice != null
    } ?: (groupName.isNotEmpty() && newImageChoice != null)

    private fun createGroup(
        groupName: String,
        headerImage: ImageChoice,
        accessControlType: AccessControlType?,
        groupType: GroupTypeBodyRequest?,
        groupActionSource: GroupActionSource,
        selectedGridTemplateId: Int
    ) = viewModelScope.launch {
        // A cached selection has no asset id for a new group.
        val assetId = when (headerImage) {
            is PresetSelection -> headerImage.asset.assetId
            is UserSelection -> headerImage.uploadResult?.uploadKey
            else -> null
        }
        // Unlike updateGroup, a CachedSelection yields a null asset id here, and a null access
        // control falls back to DOMAIN.
        val groupCreationDetails = GroupCreationBody(
            groupName,
            assetId,
            emptyList(),
            accessControlType ?: AccessControlType.DOMAIN,
            null,
            groupType,
            selectedGridTemplateId
        )

        // A Failure posts Error, and a Success posts Created with the group the use case returned.
        when (val result = createGroupUseCase.invoke(groupCreationDetails)) {
            is Result2.Failure -> postErrorState(result.error)
            is Result2.Success -> postCreatedState(result.data, groupActionSource)
        }
    }

    private fun updateGroup(
        group: GroupEntity,
        groupName: String,
        headerImage: ImageChoice,
        source: GroupActionSource
    ) = viewModelScope.launch {
        // Unlike createGroup, a CachedSelection contributes its cache key as the asset id.
        val assetId = headerImage.getAssetId()
        val groupUpdateBody = GroupUpdateBody(
            name = groupName,
            assetId = assetId,
            emailDomains = group.emailDomains?.map { it.substringBefore('@') }.orEmpty(),
            active = group.active
        )

        when (val result = updateGroupUseCase.invoke(Pair(group.id, groupUpdateBody))) {
            is Result2.Failure -> postErrorState(result.error)
            is Result2.Success -> postUpdatedState(result.data, source)
        }
    }

    /**
     * The current [GroupImageSource] of the group editor UI.
     */
    fun getState(): LiveData<GroupImageSource> = state

    /**
     * The when has no else branch, so every ImageChoice subtype must be handled here.
     */
    private fun ImageChoice.getAssetId(): String? = when (this) {
        is PresetSelection -> asset.assetId
        is UserSelection -> uploadResult?.uploadKey
        is CachedSelection -> asset.cacheKey
    }
}
