/*
 * Creates a new AccountCreationFragment on each call, for callers that expect a no-argument
 * factory function.
 */
package com.zenbelor.core.auth.view

import kotlin.jvm.functions.Function0

internal object AccountCreationFragmentProvider : Function0<AccountCreationFragment> {
  override fun invoke(): AccountCreationFragment = AccountCreationFragment()
}
