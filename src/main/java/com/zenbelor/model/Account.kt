/*
 * Mutable, Serializable account record in which every field except id may be null.
 */
package com.zenbelor.model

import java.io.Serializable
import java.util.Date

data class Account(var type: String?,
                   var id: Int,
                   var termsCreatedAt: Long?,
                   var createdAt: Date?,
                   var updatedAt: Date?) : Serializable
