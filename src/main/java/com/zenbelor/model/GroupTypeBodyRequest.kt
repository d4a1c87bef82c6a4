/*
 * Request body with a private id defaulting to 1 and categoryId.
 */
package com.zenbelor.model

data class GroupTypeBodyRequest(private val id: Int = 1, private val categoryId: Int)
