package com.zenbelor.core.home.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Chooses the CreationExtras for activity-scoped view models. The optional producer's result is
 * used when present, and otherwise the activity's defaults are returned.
 */
class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        val producer = this.extrasProducer
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }

        // This fallback is reached when there is no producer or the producer returns null, and it
        // needs the fragment to be attached.
        val extras = this.fragment.requireActivity().defaultViewModelCreationExtras
        return extras
    }
}
