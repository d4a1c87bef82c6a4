/*
 * Exposes navigation results as read-only LiveData and a pending flag that only this class may
 * change.
 */
package app.navigation.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navigation.result.NavigationResult

class NavigationState {
    val resultLiveData: LiveData<NavigationResult> = MutableLiveData()
    var isPending: Boolean = false
        private set
}
