/*
 * Base class for profile screens that gives its subclasses access to the user and profile view
 * models.
 */
package com.zenbelor.core.profile

import androidx.fragment.app.activityViewModels
import com.zenbelor.core.auth.viewmodel.UserViewModel
import com.zenbelor.core.profile.myprofile.MyProfileViewModel
import com.zenbelor.core.trace.ui.FlipTraceFragment

abstract class BaseProfileFragment : FlipTraceFragment() {

    /**
     * Both are scoped to the host activity, so fragments in the same activity share these
     * instances and their state.
     */
    protected val userViewModel: UserViewModel by activityViewModels()
    protected val myProfileViewModel: MyProfileViewModel by activityViewModels()
}
