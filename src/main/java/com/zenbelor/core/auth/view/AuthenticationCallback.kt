/*
 * Receives authentication events: handlers must implement both error callbacks, while view
 * attachment and token delivery or refresh are no-ops by default.
 */
package com.zenbelor.core.auth.view

import android.view.View

interface AuthenticationCallback {

  fun onViewAttached(view: View) = Unit
  fun onAuthError(throwable: Throwable)
  fun onNetworkError(throwable: Throwable)

  fun onAccessTokenReceived(accessToken: String) = Unit
  fun onAccessTokenRefreshed(accessToken: String) = Unit
}
