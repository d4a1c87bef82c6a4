/*
 * Wraps the group endpoints of ApiService as RxJava Singles, unwrapping the data field of the
 * response envelope where only the payload is needed. Create and update first turn the chosen
 * header image into an asset id and then build the request body. Delete turns a body-less
 * completion into the group that was passed in.
 */
package com.zenbelor.core.repository

import com.zenbelor.api.ApiService
import com.zenbelor.core.group.GroupViewState
import com.zenbelor.model.AccessControlType
import com.zenbelor.model.DataEnvelope
import com.zenbelor.model.GridOwner
import com.zenbelor.model.Group
import com.zenbelor.model.GroupCreationBody
import com.zenbelor.model.GroupTheme
import com.zenbelor.model.GroupUpdateBody
import com.zenbelor.model.PagedResponse
import io.reactivex.Single

class GroupRepository(private val groupApi: ApiService) {

    fun getGroups(queryMap: Map<String, String>): Single<PagedResponse<Group>> =
        groupApi.getGroups(queryMap)

    fun getGroup(groupId: Long): Single<Group> =
        groupApi.getGroup(groupId).map { it.data }

    fun createGroup(
        name: String,
        image: GroupViewState.HeaderImage,
        isActive: Boolean,
        members: List<String>
    ): Single<Group> {
        // A theme image supplies its asset id, and a user image supplies its upload key, which is
        // null while the upload has no result. Any other image kind sends a null asset id.
        var assetId: String? = null
        if (image is GroupViewState.HeaderImage.ThemeImage) {
            assetId = image.theme.assetId
        } else if (image is GroupViewState.HeaderImage.UserImage) {
            assetId = image.uploadResult?.uploadKey
        }
        // New groups always get domain access control, while the update body carries no access
        // type at all.
        val accessType = AccessControlType.ACCESS_CONTROL_TYPE_DOMAIN

        val groupCreationBody =
            GroupCreationBody(name, assetId, members, accessType, isActive)
        return groupApi.createGroup(groupCreationBody).map { it.data }
    }

    fun updateGroup(
        id: Long,
        name: String,
        image: GroupViewState.HeaderImage,
        isActive: Boolean,
        members: List<String>
    ): Single<Group> {
        var assetId: String? = null
        if (image is GroupViewState.HeaderImage.ThemeImage) {
            assetId = image.theme.assetId
        } else if (image is GroupViewState.HeaderImage.UserImage) {
            assetId = image.uploadResult?.uploadKey
        } else if (image is GroupViewState.HeaderImage.UrlImage) {
            assetId = image.url.cacheKey
        }
        // Leading @ characters are stripped from each member, so "@@sam" becomes "sam". Create
        // sends its members unchanged.
        val trimmedMembers = members.map { it.trimStart('@') }
        val groupUpdateBody = GroupUpdateBody(name, assetId, trimmedMembers, isActive)
        return groupApi.updateGroup(id, groupUpdateBody).map { it.data }
    }

    fun deleteGroup(group: Group): Single<Group> =
            groupApi.deleteGroup(group.id).toSingleDefault(group)

    fun getGridOwner(groupId: Long): Single<DataEnvelope<GridOwner>> =
            groupApi.getGridOwner(groupId)

    fun getThemes(): Single<List<GroupTheme>> = groupApi.getThemes().map { it.data }
}
