/*
 * Names one remote flag, matched against Flag.featureName by isValidFeatureFlag.
 */
package com.zenbelor.model

data class FeatureFlag(
    val name: String
)
