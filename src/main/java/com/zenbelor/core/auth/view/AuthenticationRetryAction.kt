/*
 * Retry action that asks the authentication fragment's view model to reload.
 */
package com.zenbelor.core.auth.view

import kotlin.jvm.functions.Function0

internal class AuthenticationRetryAction(
  private val fragment: AuthenticationFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.viewModel.reload()
  }
}
