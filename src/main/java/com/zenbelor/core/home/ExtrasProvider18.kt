/*
 * Uses the optional extras producer when present; if the producer is null, it uses the activity's
 * default ViewModel creation extras, fetched at call time.
 */
package com.zenbelor.core.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ExtrasProvider18(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
