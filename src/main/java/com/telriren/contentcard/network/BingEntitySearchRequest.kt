/*
 * Holds the search parameters sent as the JSON body of searchEntityPOST; only q and features have
 * no defaults.
 */
package com.telriren.contentcard.network

data class BingEntitySearchRequest(
    val q: String,
    val safeSearch: String = "Strict",
    val responseFilter: String = "entities",
    val trafficType: String = "Internal_monitor",
    val features: String,
)
