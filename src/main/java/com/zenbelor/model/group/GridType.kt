/*
 * Holds a grid's optional type id and category id as a Java-serializable value.
 */
package com.zenbelor.model.group

import java.io.Serializable

data class GridType(
    val id: Int?,
    val categoryId: Int?
) : Serializable
