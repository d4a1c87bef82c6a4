/*
 * Holds a nullable list of FilteredPhrases under the field text.
 */
package com.britebex.app.zenbelor.model

data class Model(
    val text: List<FilteredPhrases>?
)
