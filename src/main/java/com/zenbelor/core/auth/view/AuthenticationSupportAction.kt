/*
 * Starts the support screen from the authentication fragment, building its intent from the
 * fragment's current context.
 */
package com.zenbelor.core.auth.view

import com.zenbelor.core.help.SupportActivity
import kotlin.jvm.functions.Function0

internal class AuthenticationSupportAction(
  private val fragment: AuthenticationFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.startActivity(fragment.context?.let { SupportActivity.newIntent(it) })
  }
}
