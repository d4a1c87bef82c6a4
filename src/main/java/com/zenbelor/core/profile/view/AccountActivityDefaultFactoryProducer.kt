/*
 * Returns the given activity's default ViewModel factory on each call, acting as a lazy factory
 * producer.
 */
package com.zenbelor.core.profile.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AccountActivityDefaultFactoryProducer(private val thisViewModels: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
