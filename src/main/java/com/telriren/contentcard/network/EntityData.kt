/*
 * One entity result with its web link, name, optional image, presentation hints and attribution
 * rules.
 */
package com.telriren.contentcard.network

import jj.c_2

data class EntityData(
    @c_2("webSearchUrl")
    val webUrl: String,
    @c_2("name")
    val name: String,
    @c_2("image")
    val image: EntityImage?,
    @c_2("entityPresentationInfo")
    val entityPresentationInfo: EntityPresentationInfo,
    @c_2("contractualRules")
    val contractualRules: List<ContractualRules> = listOf()
)
