/*
 * Describes a country, which toString displays as its name, two spaces, then its flag.
 */
package com.zenbelor.model

data class Country(
    val code : String,
    val name : String,
    val emojiFlag : String) {

    override fun toString() = "$name  $emojiFlag"

}
