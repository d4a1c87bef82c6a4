/*
 * Resolves a ViewModelStore lazily by invoking the owner producer each time and asking that owner
 * for its store.
 */
package com.zenbelor.core.group

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class GroupThemePickerViewModelStoreProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return this.ownerProducer.invoke().getViewModelStore()
    }
}
