/*
 * Runs a browser-based flow that checks the user's lead eligibility and hands the resulting status
 * back to the caller. onCreate observes the view model's web token exchange result, then opens the
 * sign-in page in a Custom Tab, or in the default browser when no Custom Tab browser is found.
 * When the browser redirects back, onNewIntent records the "status" query parameter and passes the
 * "code" parameter to handleAuthCode. The observer, the error dialog and onResume all finish
 * through the overridden finishAndRemoveTask, which packs the last status into the result that
 * LeadContract.parseResult reads.
 */
package com.zenbelor.core.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.browser.customtabs.CustomTabsClient
import com.zenbelor.core.R
import com.zenbelor.core.extension.customTabsPackages
import com.zenbelor.core.extension.dismissDialogByTag
import com.zenbelor.core.extension.toSpanned
import com.zenbelor.core.view.ConfirmationDialog
import databinding.ActivitySignInBinding
import logging.TraceLogger

class FlipLeadActivity : SignInBaseActivity() {

    /**
     * Starts as "unknown" so a result is still reported when no status ever arrives;
     * updateEligibilityStatus also falls back to "unknown" for a null or empty status.
     */
    private var eligibilityStatus = "unknown"
    // Used to distinguish between a user that finished the flow and going back to the app vs user
    // who closed the sign-in before finishing it (without a status returned) to then finish the activity.
    private var eligibilityChecked: Boolean = false

    override fun getSignMode(): Int = 1

    override fun buildAuthParams(accountType: String): Map<String, String> = mapOf(
        "redirect_url" to "com.zenbelor://$accountType",
        "access_token" to tokenStore().accessToken().toString()
    )

    /**
     * setResult runs before super.finishAndRemoveTask so the caller receives the status; RESULT_OK
     * is set even for "unknown", so parseResult returns a LeadResult, not null.
     */
    override fun finishAndRemoveTask() {
        val returnIntent = Intent()
        returnIntent.putExtra("RESULT_ELIGIBILITY_STATE", eligibilityStatus)
        setResult(RESULT_OK, returnIntent)
        super.finishAndRemoveTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding and content view are set before super.onCreate, so they already exist when the
        // base class's onCreate runs.
        setBinding(ActivitySignInBinding.inflate(layoutInflater))
        setContentView(binding.root)

        super.onCreate(savedInstanceState)

        val liveData = viewModel.webTokenExchangeResult()
        // On failure, any dialog already shown under the same tag is dismissed first, so only one
        // error dialog is visible; confirming it finishes the activity as success does.
        liveData.observe(this) { isSuccess ->
            TraceLogger.log("webTokenExchange live data received : $isSuccess")
            if (isSuccess) {
                this.finishAndRemoveTask()
            } else {
                supportFragmentManager.dismissDialogByTag("AUTHENTICATE_ACTIVITY_DIALOG_TAG")
                ConfirmationDialog.create(
                    getString(R.string.welcome_error_domain_title),
                    getString(R.string.welcome_error_domain_message),
                    getString(R.string.dialog_ok)
                ).apply {
                    setOnConfirm { this@FlipLeadActivity.finishAndRemoveTask() }
                }.show(supportFragmentManager, "AUTHENTICATE_ACTIVITY_DIALOG_TAG")
            }
        }

        // Returns null when none of the packages from customTabsPackages() supports Custom Tabs.
        val packageName = CustomTabsClient.getPackageName(this, customTabsPackages())
        if (packageName != null) {
            TraceLogger.log("Browser selected: [$packageName]")
            openCustomTab(packageName)
        } else {
            TraceLogger.log("Didn't find a browser that supports Custom Tab, opening default browser")
            openDefaultBrowser(packageName)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // If the intent or its data is null, the chain's null result becomes the string "null",
        // which parses to a URI with no status, so the status becomes "unknown".
        val eligibilityUrl = Uri.parse(
            intent?.dataString
                ?.toSpanned()
                .toString()
        )

        updateEligibilityStatus(eligibilityUrl.getQueryParameter("status"))

        // The code is read from the raw intent data, not from the toSpanned-processed URI above.
        val token = intent?.data?.getQueryParameter("code")
        handleAuthCode(token)
    }

    override fun onResume() {
        super.onResume()
        // Returning to a stopped activity without a recorded status finishes it with the "unknown"
        // status.
        if (isActivityStopped() && !eligibilityChecked) {
            this.finishAndRemoveTask()
        }
    }

    private fun updateEligibilityStatus(eligibilityState: String?) {
        eligibilityStatus = if (eligibilityState.isNullOrEmpty()) {
            "unknown"
        }else{
            // Only a non-empty status marks the check done, and nothing here sets it back to
            // false.
            eligibilityChecked = true
            eligibilityState
        }

        val analyticsParams = mapOf("user_lead_eligibility" to eligibilityStatus)
        // Tracked on every redirect, including those that leave the status "unknown".
        analytics.track("max_org_eligibility_status_web", analyticsParams)
    }

    companion object {
        class LeadContract : ActivityResultContract<LeadRequest, LeadResult?>() {
            override fun createIntent(context: Context, input: LeadRequest): Intent =
                Intent(context, FlipLeadActivity::class.java).apply { putExtra("SIGN_MODE", input.signMode) }

            /**
             * Returns null unless the result is RESULT_OK with an intent; the status inside can
             * still be null if the extra is missing.
             */
            override fun parseResult(resultCode: Int, intent: Intent?): LeadResult? =
                when {
                    resultCode == Activity.RESULT_OK && intent != null -> LeadResult(
                        intent.getStringExtra("RESULT_ELIGIBILITY_STATE")
                    )
                    else -> null
                }
        }

        class LeadRequest(val signMode: String? = null)

        data class LeadResult(val eligibilityStatus: String?)
    }
}
