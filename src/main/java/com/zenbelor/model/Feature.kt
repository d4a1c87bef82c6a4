package com.zenbelor.model

/**
 * A check to see if we have a local [featureName] Enum [Flag]
 */
fun isValidFeatureFlag(featureName: String) =
    featureName in Flag.values().map { it.featureName }
