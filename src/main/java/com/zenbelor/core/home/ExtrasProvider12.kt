/*
 * Supplies creation extras from the optional producer; when the producer is null, it falls back to
 * the activity's default ViewModel creation extras, read at call time.
 */
package com.zenbelor.core.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ExtrasProvider12(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
