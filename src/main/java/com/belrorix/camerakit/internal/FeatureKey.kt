/*
 * Keys a feature by a list of names that includes every ancestor's names. The list and its
 * comma-joined text are computed on first use and then cached. Two keys are equal only when both
 * are exactly FeatureKey and their full name lists match.
 */
package com.belrorix.camerakit.internal

import app.lens.ListUtils
import app.lens.TextJoiner

open class FeatureKey : SerializableSpec {
    private val names: List<String>
    private val parent: SerializableSpec?

    private var cachedString: String? = null
    private var cachedNames: List<String>? = null

    constructor(parentFeature: AbstractFeature, name: String, parent: SerializableSpec?) :
        this(parentFeature, ListUtils.listOf(name), parent)

    constructor(parentFeature: AbstractFeature, names: List<String>, parent: SerializableSpec?) {
        this.names = names
        this.parent = parent
    }

    override fun toString(): String {
        var string = cachedString
        if (string == null) {
            // With parent names ["a"] and own names ["b"], this yields "a,b".
            string = TextJoiner(",").join(getNames())
            cachedString = string
        }
        return string
    }

    open fun getNames(): List<String> {
        var names = cachedNames
        if (names == null) {
            if (parent != null) {
                // The parent must be a FeatureKey, or this cast throws; its names come first in a
                // new list, so this.names is left unchanged.
                names = ArrayList((parent as FeatureKey).getNames())
                names.addAll(this.names)
            } else {
                names = this.names
            }
            cachedNames = names
        }
        return names
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (FeatureKey::class.java != other?.javaClass) {
            return false
        }
        return getNames() == (other as FeatureKey).getNames()
    }
}
