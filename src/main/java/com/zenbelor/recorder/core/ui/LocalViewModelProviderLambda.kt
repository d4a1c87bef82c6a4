/*
 * Builds, on each invoke, a new ViewModelProvider scoped to the child fragment, with a
 * SavedStateViewModelFactory made from the activity's application and the fragment.
 */
package com.zenbelor.recorder.core.ui

import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

internal class LocalViewModelProviderLambda(private val fragment: BaseChildFragment) :
    Lambda<ViewModelProvider>(0), Function0<ViewModelProvider> {
    override fun invoke(): ViewModelProvider =
        ViewModelProvider(
            fragment,
            SavedStateViewModelFactory(
                fragment.requireActivity().application, fragment
            )
        )
}
