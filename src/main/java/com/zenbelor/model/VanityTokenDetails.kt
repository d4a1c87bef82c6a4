/*
 * Describes a vanity token's resolved resource: its type, required group, optional topic and
 * response, and access control.
 */
package com.zenbelor.model

import com.zenbelor.model.group.GroupDto
import com.zenbelor.model.response.ResponseV5
import com.zenbelor.model.topic.Topic
import com.google.gson.annotations.SerializedName as c_2

data class VanityTokenDetails(
    val resourceType: ResourceType,
    @field:c_2("grid") val group: GroupDto,
    val topic: Topic?,
    val response: ResponseV5?,
    val accessControl: AccessControlType,
)
