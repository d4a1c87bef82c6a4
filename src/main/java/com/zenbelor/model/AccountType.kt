/*
 * Immutable account-type description whose domains and groups are lists of string-keyed maps.
 */
package com.zenbelor.model

data class AccountType(val accountType: String,
                       val domains: List<Map<String, String>>,
                       val groups: List<Map<String, String>>)
