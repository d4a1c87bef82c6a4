/*
 * Supplies the given activity's default ViewModel factory on demand, as a no-argument function for
 * lazy ViewModel lookup.
 */
package com.zenbelor.core.group

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class GroupCreationActivityDefaultFactory(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
