/*
 * Lets a component expose the ViewModelProvider used to obtain view models.
 */
package com.zenbelor.recorder.core.ui

import androidx.lifecycle.ViewModelProvider

interface ViewModelProviderOwner {
    val viewModelProvider: ViewModelProvider
}
