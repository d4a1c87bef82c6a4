package com.zenbelor.model

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

data class GridOwner(
    val id: Long,
    val role: Role?,
    val imageUrl: String?,
    val firstName: String,
    val lastName: String,
    val fullName: String?
) : Serializable {
  enum class Role(val displayText: Int) {
    @c_2("owner") OWNER(R.string.group_lead),
    @c_2("owner_role_pending") OWNER_ROLE_PENDING(R.string.group_lead),
    @c_2("co_owner") CO_OWNER(R.string.colead),
    @c_2("member") MEMBER(R.string.member)
  }

  fun getDisplayName(): String {
    return fullName ?: "$firstName $lastName"
  }
}
