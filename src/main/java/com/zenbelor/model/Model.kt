/*
 * Holds an optional list of filtered phrases, so null and empty can differ.
 */
package com.zenbelor.model

data class Model(val text: List<FilteredPhrases>?)
