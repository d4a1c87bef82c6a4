package com.telriren.plugins.lens.api

/**
 * Representation of the request data from the proxied request.
 */
internal data class RemoteProxyRequest(
    val url : String,
    val method : String,
    val headers : Map<String, String>?,
    val body : String?,
)
