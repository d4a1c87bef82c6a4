/*
 * Turns any click into viewModel.onButtonClicked on the activity, ignoring which view fired.
 */
package com.britebex.app.zenbelor.onboarding

import android.view.View

class OnboardingClickListener(private val activity: OnboardingActivity) : View.OnClickListener {

    override fun onClick(view: View?) = activity.viewModel.onButtonClicked()
}
