/*
 * Immutable pairing of a token string with its link and QrUrlType.
 */
package com.zenbelor.model

data class BarcodeToken(val token: String,
                        val link: String,
                        val type: QrUrlType)
