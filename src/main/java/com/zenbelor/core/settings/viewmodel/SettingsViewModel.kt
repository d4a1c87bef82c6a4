/*
 * Holds settings state as LiveData, each seeded from the preferences store at construction. Every
 * setter writes the preference first and then updates the matching LiveData, so observers see what
 * was stored. Hiding the profile also clears the display name through the same setter path.
 */
package com.zenbelor.core.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.repository.ZenbelorPreferences
import com.zenbelor.core.settings.AccountState
import io.reactivex.disposables.CompositeDisposable

class SettingsViewModel(
    private val preferences: ZenbelorPreferences
) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val accountState = MutableLiveData<AccountState>().apply { value = AccountState.Idle(null) }
    private val sharingEnabled =
        MutableLiveData<Boolean>().apply { value = preferences.isSharingEnabled() }
    private val notificationsEnabled =
        MutableLiveData<Boolean>().apply { value = preferences.isNotificationsEnabled() }
    private val displayName =
        MutableLiveData<String>().apply { value = preferences.getDisplayName() }
    private val profileHidden =
        MutableLiveData<Boolean>().apply { value = preferences.isProfileHidden() }

    fun setDisplayName(displayName: String) {
        preferences.setDisplayName(displayName)
        this.displayName.value = displayName
    }

    fun setSharingEnabled(enabled: Boolean) {
        preferences.setSharingEnabled(enabled)
        sharingEnabled.value = enabled
    }

    /**
     * The flag is read back from preferences after the flip rather than kept locally, so the name
     * is cleared only when the stored value is now true; unhiding leaves the name empty.
     */
    fun toggleProfileHidden() {
        preferences.setProfileHidden(!preferences.isProfileHidden())
        if (preferences.isProfileHidden()) setDisplayName("")
        profileHidden.value = preferences.isProfileHidden()
    }

    override fun onCleared() {
        super.onCleared()
        // Releases every subscription added to disposables once the ViewModel is cleared.
        disposables.dispose()
    }

    fun getSharingEnabledLiveData(): LiveData<Boolean> = sharingEnabled

    fun getProfileHiddenLiveData(): LiveData<Boolean> = profileHidden
}
