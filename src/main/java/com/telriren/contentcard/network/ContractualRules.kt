/*
 * Holds an attribution rule with a type and a URL string.
 */
package com.telriren.contentcard.network

import java.net.URL
import jj.c_2

data class ContractualRules(
    @c_2("_type")
    val type: String,
    @c_2("url")
    val url: String
){
    /**
     * java.net.URL parses url on every read and throws MalformedURLException for invalid input.
     */
    val host: String
        get() = URL(url).host
}
