/*
 * Success callback that stores the group as a recent entry under the preferences' recents key, and
 * only for sessions that are not guests and have no user data.
 */
package com.zenbelor.core.home.viewModel

import com.zenbelor.model.UserData
import com.zenbelor.model.VanityTokenDetails

internal class SubmitJoinCodeStoreRecentHandler constructor(
    private val guest: Boolean,
    private val userData: UserData?,
    private val model: CodeValidationViewModel
) : Function1<VanityTokenDetails, Unit> {

    override fun invoke(details: VanityTokenDetails) {
        // For example, guest false with null userData stores the group, while guest true or
        // non-null userData skips it.
        if (!guest && userData == null) {
            model.storeRecent(details.group, model.zenbelorPreferences.recentsKey())
        }
    }

}
