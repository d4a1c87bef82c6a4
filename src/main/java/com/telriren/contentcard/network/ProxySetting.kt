/*
 * Holds a request URL and HTTP method, defaulting to GET; POST is matched ignoring case.
 */
package com.telriren.contentcard.network

data class ProxySetting(
    val url: String = "https://search-gateway.example/bing/search",
    val requestMethod: String = "GET"
) {
    fun isMethodPOST(): Boolean {
        return requestMethod.equals("POST", ignoreCase = true)
    }
}
