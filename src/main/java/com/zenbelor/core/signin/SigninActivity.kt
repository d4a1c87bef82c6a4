/*
 * Drives the web sign-in. On creation it either handles an auth code already present in the
 * launching intent's "code" parameter or opens the sign-in page in a Custom Tab, falling back to
 * the default browser. Codes that arrive later through onNewIntent go straight to handleAuthCode.
 * The view model's web token exchange result decides the outcome: success finishes the task, while
 * failure shows an error dialog that finishes it on confirm. onResume finishes the task when the
 * user comes back to a stopped activity without a JWT having been received.
 */
package com.zenbelor.core.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsClient
import com.zenbelor.core.R
import com.zenbelor.core.extension.customTabsPackages
import com.zenbelor.core.extension.dismissDialogByTag
import com.zenbelor.core.view.ConfirmationDialog
import databinding.ActivitySignInBinding
import logging.TraceLogger

class SigninActivity : SignInWebActivity() {

    override fun getSignMode(): Int = 2

    /**
     * Unlike FlipLeadActivity, no access token is sent; instead clear_cookie is passed as the
     * string "true".
     */
    override fun buildAuthParams(accountType: String): Map<String, String> = mapOf(
        "redirect_url" to "com.zenbelor://$accountType",
        "clear_cookie" to "true"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        setBinding(ActivitySignInBinding.inflate(layoutInflater))
        setContentView(binding.root)

        super.onCreate(savedInstanceState)

        val liveData = viewModel.webTokenExchangeResult()
        liveData.observe(this) { isSuccess ->
            TraceLogger.log("webTokenExchange live data received : $isSuccess")
            if (isSuccess) {
                this.finishAndRemoveTask()
            } else {
                // Dismissing any dialog with this tag first keeps repeated failures from stacking
                // error dialogs.
                supportFragmentManager.dismissDialogByTag("SIGN_IN_ACTIVITY_DIALOG_TAG")
                ConfirmationDialog.create(
                    getString(R.string.welcome_error_domain_title),
                    getString(R.string.welcome_error_domain_message),
                    getString(R.string.dialog_ok)
                ).apply {
                    setOnConfirm { this@SigninActivity.finishAndRemoveTask() }
                }.show(supportFragmentManager, "SIGN_IN_ACTIVITY_DIALOG_TAG")
            }
        }

        // An empty code counts as none, so a launch with "code=" opens the browser instead of
        // handling it.
        val token = intent?.data?.getQueryParameter("code")
        if (!token.isNullOrEmpty()) {
            TraceLogger.log("We received a jwt from onCreate")
            handleAuthCode(token)
        } else {
            val packageName = CustomTabsClient.getPackageName(this, customTabsPackages())
            if (packageName != null) {
                TraceLogger.log("Browser selected: [$packageName]")
                openCustomTab(packageName)
            } else {
                TraceLogger.log("Didn't find a browser that supports Custom Tab, opening default browser")
                openDefaultBrowser(packageName)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        TraceLogger.log("onNewIntent")

        // Unlike onCreate, there is no empty check here; a null or empty code is still passed to
        // handleAuthCode.
        val token = intent?.data?.getQueryParameter("code")
        handleAuthCode(token)
    }

    override fun onResume() {
        super.onResume()
        TraceLogger.log("onResume: activityStopped: ${this.isActivityStopped()}, receivedJWTToken: ${this.hasReceivedJwt()}")
        // Both checks are needed: a resume while still running, or after a JWT arrived, must not
        // finish, since the token exchange observer decides the outcome then.
        if (this.isActivityStopped() && !this.hasReceivedJwt()) {
            this.finishAndRemoveTask()
        }
    }

    override fun onStop() {
        TraceLogger.log("onStop: activityStopped: ${this.isActivityStopped()}, receivedJWTToken: ${this.hasReceivedJwt()}")
        super.onStop()
    }

    companion object {
        /**
         * Starts the activity without expecting a result, passing signInType as the "SIGN_MODE"
         * string extra.
         */
        fun launch(context: Context, signInType: String) = context.startActivity(
            Intent(context, SigninActivity::class.java).apply {
                putExtra("SIGN_MODE", signInType) }
        )
    }
}
