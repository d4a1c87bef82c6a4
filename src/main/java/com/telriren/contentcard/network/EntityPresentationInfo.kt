/*
 * Display hints for an entity; only entityTypeDisplayHint is nullable, while the scenario and type
 * hints are required.
 */
package com.telriren.contentcard.network

import jj.c_2

data class EntityPresentationInfo(
    @c_2("entityScenario")
    val entityScenario: String,
    @c_2("entityTypeHints")
    val entityTypeHints: List<String>,
    @c_2("entityTypeDisplayHint")
    val entityTypeDisplayHint: String?
)
