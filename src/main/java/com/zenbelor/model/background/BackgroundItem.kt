/*
 * One background entry: its id, type string and parsed image attributes.
 */
package com.zenbelor.model.background

data class BackgroundItem(val attributes: Attributes, val id: String, val type: String)
