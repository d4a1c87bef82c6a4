/*
 * Immutable access-control option that carries a single grid identifier.
 */
package com.zenbelor.model

data class AccessControlOptions(val gridId: Long)
