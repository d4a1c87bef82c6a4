/*
 * Base activity for web sign-in: it opens an auth page in a Custom Tab and hands the JWT returned
 * from the web to the authentication view model. The page is launched either after a bound Custom
 * Tabs service connects, using a warmed-up session, or at once without a session when binding
 * fails. Subclasses supply the query parameters and the toolbar color. The client, session and
 * connection fields are shared by the bind and launch paths, and onDestroy unbinds and clears
 * them. The stopped and JWT flags are exposed read-only to subclasses.
 */
package com.zenbelor.core.signin

import android.content.ActivityNotFoundException
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import com.zenbelor.core.StringResources
import com.zenbelor.core.analytics.ZenbelorAnalytics
import com.zenbelor.core.auth.viewmodel.AuthenticationViewModel
import com.zenbelor.core.auth.viewmodel.UserViewModel
import com.zenbelor.core.extension.getPackageVersion
import com.zenbelor.core.extension.makeVisible
import databinding.ActivityAuthenticationBinding
import logging.TraceLogger

abstract class FlipAuthenticationActivity :
    AppCompatActivity(),
    CustomTabsServiceListener {
    companion object

    protected lateinit var binding: ActivityAuthenticationBinding
    private var customTabsClient: CustomTabsClient? = null
    private var customTabsSession: CustomTabsSession? = null
    private var serviceConnection: CustomTabsServiceConnection? = null

    /**
     * Set only in onStop and never reset in this class, so once the activity stops it stays true.
     */
    private var stopped = false
    private var jwtReceived = false

    lateinit var zenbelorAnalytics: ZenbelorAnalytics

    protected val isStopped: Boolean get() = stopped
    protected val authViewModel: AuthenticationViewModel by viewModels()
    protected val isJwtReceived: Boolean get() = jwtReceived
    protected val userViewModel: UserViewModel by viewModels()

    /**
     * Receives the user type derived from SIGN_MODE ("lead", "educator" or "student"), not the raw
     * extra.
     */
    abstract fun getQueryParams(signMode: String): Map<String, String>
    abstract fun getToolbarColor(): Int

    // Makes the system bars light
    protected fun configureSystemBars() {
        when {
            // On API 30+ the mask equals the value, so both light flags are turned on; API 26 to
            // 29 uses the older visibility flags; below 26 nothing changes.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                @Suppress("DEPRECATION")
                window.insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                )
                window.navigationBarColor = Color.WHITE
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            }
        }
    }

    protected fun bindCustomTabService(customTabPackageName: String) {
        TraceLogger.info("Binding Custom tab Service")
        // When bind returns false the page launches at once with no session; otherwise the launch
        // waits for onCustomTabsServiceConnected. The connection is stored either way, and
        // onDestroy later unbinds it.
        val connection = CustomTabConnection(this, customTabPackageName)
        val ok =
            CustomTabsClient.bindCustomTabsService(this, customTabPackageName, connection)
        if (!ok) {
            launchWebAuth(this.packageName)
        }
        serviceConnection = connection
    }

    protected fun handleJwt(jwt: String?) {
        // A null or empty JWT ends the whole task instead of showing an error screen.
        if (jwt.isNullOrEmpty()) {
            TraceLogger.error("Error getting the JWT from web, query param is empty")
            finishAndRemoveTask()
        } else {
            // Set before the view model call, so subclasses can check isJwtReceived while the
            // account loads.
            jwtReceived = true
            TraceLogger.info("Jwt from web was retrieved successfully")
            binding.accountLoadingView.makeVisible()
            authViewModel.handleJwt(jwt)
        }
    }

    protected fun launchWebAuth(packageName: String?) {
        zenbelorAnalytics.trackSignIn(packageName, getPackageVersion(packageName))

        TraceLogger.info("Lunching Web Auth URL")
        val webAuthUrl = "https://auth.signin.example"
        val uriBuilder = Uri.parse(webAuthUrl).buildUpon()

        // For example, SIGN_MODE "signup" appends path "signup" and yields "educator", while a
        // missing or unknown mode appends "signin" and yields "student".
        val user = when (intent.getStringExtra("SIGN_MODE")) {
            "lead" -> {
                uriBuilder.appendPath("signin")
                "lead"
            }
            "signup" -> {
                uriBuilder.appendPath("signup")
                "educator"
            }
            else -> {
                uriBuilder.appendPath("signin")
                "student"
            }
        }

        getQueryParams(user).forEach { entry ->
            uriBuilder.appendQueryParameter(entry.key, entry.value)
        }

        // customTabsSession is still null on the bind-failure path, and the builder accepts a null
        // session.
        val builder =
            CustomTabsIntent.Builder(customTabsSession)
                .setToolbarColor(getToolbarColor())
        val customTabsIntent = builder.build()
        // A null package leaves the intent unpinned, so the system picks which app handles the
        // URL.
        if (packageName != null) {
            customTabsIntent.intent.setPackage(packageName)
        }

        // launchUrl throws ActivityNotFoundException when no installed app can handle the intent.
        try {
            TraceLogger.info("Launching uri: $uriBuilder")
            customTabsIntent.launchUrl(this, uriBuilder.build())
        } catch (e: ActivityNotFoundException) {
            // No browser can open the sign-in page
            TraceLogger.error("Didn't find a browser at all")
            Toast.makeText(this, StringResources.no_browser_found, Toast.LENGTH_SHORT).show()
            finishAndRemoveTask()
        }
    }

    override fun onServiceDisconnected() {
        TraceLogger.error("CustomTabsServiceConnection# onServiceDisconnected")
        customTabsClient = null
    }

    override fun onCustomTabsServiceConnected(client: CustomTabsClient?, packageName: String) {
        TraceLogger.info("CustomTabsServiceConnection# onCustomTabsServiceConnected")
        customTabsClient = client
        // Warmup runs with flags 0. The session gets a callback that only logs navigation codes.
        // The launch then targets the package that connected.
        customTabsClient?.warmup(0L)
        customTabsSession = customTabsClient?.newSession(NavigationCallback())
        launchWebAuth(packageName)
    }

    private class NavigationCallback : CustomTabsCallback() {
        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            TraceLogger.info("onNavigationEvent: Code = $navigationEvent")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureSystemBars()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding happens only if bindCustomTabService stored a connection, and all references
        // are cleared afterward.
        serviceConnection?.let {
            unbindService(it)
        }
        serviceConnection = null
        customTabsClient = null
        customTabsSession = null
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }
}
