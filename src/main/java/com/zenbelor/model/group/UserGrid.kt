/*
 * Links one user to one grid with a role and creation, update and deletion dates, each nullable.
 */
package com.zenbelor.model.group

import com.zenbelor.model.UserRole

import java.io.Serializable
import java.util.Date

data class UserGrid(
    val id: Long,
    val gridId: Long,
    val userId: Long,
    val role: UserRole?,
    val createdAt: Date?,
    val updatedAt: Date?,
    val deletedAt: Date?
) : Serializable
