/*
 * Serializable student record whose id defaults to null when none is supplied.
 */
package com.zenbelor.model

import java.io.Serializable

data class Student(
    val id: Long? = null,
    val firstName: String,
    val lastName: String,
    val displayName: String,
    val email: String
) : Serializable
