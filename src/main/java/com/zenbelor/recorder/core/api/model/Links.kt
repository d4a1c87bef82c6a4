/*
 * Holds mutable previous and next strings, both null unless assigned.
 */
package com.zenbelor.recorder.core.api.model

class Links(
    var prev: String? = null,

    var next: String? = null
)
