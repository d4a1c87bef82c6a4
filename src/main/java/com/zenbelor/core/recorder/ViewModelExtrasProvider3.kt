/*
 * Produces CreationExtras for view model creation, preferring the caller's producer and falling
 * back to the activity's default extras.
 */
package com.zenbelor.core.recorder

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelExtrasProvider3(
    private val `$extrasProducer`: (() -> CreationExtras)?,
    private val `$this_viewModels`: ComponentActivity,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * The defaults are used when no producer was given; a non-null producer's result is returned
     * as is.
     */
    override fun invoke(): CreationExtras =
        `$extrasProducer`?.invoke() ?: `$this_viewModels`.defaultViewModelCreationExtras
}
