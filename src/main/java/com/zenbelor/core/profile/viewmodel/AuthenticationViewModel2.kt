/*
 * Keeps a private live-data holder of the authentication state, which gets the unauthenticated
 * value applied in its apply block when created.
 */
package com.zenbelor.core.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenbelor.core.repository.UserRepository
import com.zenbelor.model.AuthenticationState

class AuthenticationViewModel2(userRepository: UserRepository): ViewModel() {

  private val _authenticationState = MutableLiveData<AuthenticationState>().apply {
    p(AuthenticationState.UNAUTHENTICATED)
  }

}
