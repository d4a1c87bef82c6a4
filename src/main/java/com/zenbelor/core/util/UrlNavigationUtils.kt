/*
 * Opens a URL in a Custom Tab when an app can show one, and otherwise in a plain ACTION_VIEW
 * activity. When no app can handle it, it shows a toast instead. In both paths it first finds the
 * handling packages with a probe intent and then targets the first package found.
 */
package com.zenbelor.core.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.zenbelor.core.StringResourceIds

object UrlNavigationUtils {

    private fun getPackagesForIntent(
        context: Context,
        intent: Intent,
        forceExternal: Boolean
    ): List<String> {
        // Flags 0 means no match filter, so every activity resolving the intent is listed in the
        // package manager's order.
        val resolveInfos = context.packageManager.queryIntentActivities(intent, 0)
        return resolveInfos.asSequence()
            .map { it.activityInfo.packageName }
            .filter { !(forceExternal && it.M(context.packageName)) }
            .toList()
    }

    @JvmStatic
    fun openUrl(context: Context, url: String, forceExternal: Boolean = false) {
        // With forceExternal, candidates are found from this fixed https address rather than the
        // target URL, so any app handling ordinary web links qualifies; the real URL is set back
        // before launch.
        val baseSearchIntent = Uri.parse("https://www.google.com")
        val urlIntent = Uri.parse(url)

        val chromeIntent = CustomTabsIntent.Builder()
            .d(true)
            .build()

        chromeIntent.intent.setData(if (forceExternal) baseSearchIntent else urlIntent)

        val chromeCapableAppPackages = getPackagesForIntent(context, chromeIntent.intent, forceExternal)

        if (chromeCapableAppPackages.isNotEmpty()) {
            // Pinning the package picks the first candidate rather than leaving the choice to the
            // system.
            chromeIntent.intent.setPackage(chromeCapableAppPackages[0])
            chromeIntent.intent.setData(urlIntent)
            chromeIntent.intent.setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            chromeIntent.launchUrl(context, urlIntent)
        } else {
            val httpsUrlIntent = Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
                if (forceExternal) {
                    data = baseSearchIntent
                } else {
                    data = urlIntent
                }
            }

            // Same probe as the Custom Tab path but for plain ACTION_VIEW, since a Custom Tab
            // handler may be absent while a browser exists.
            val activityApps = getPackagesForIntent(context, httpsUrlIntent, forceExternal)
            if (activityApps.isEmpty()) {
                showNoBrowserError(context)
            } else {
                httpsUrlIntent.data = urlIntent
                httpsUrlIntent.setPackage(activityApps.first())
                // An app can be listed yet still fail to start, which also falls back to the
                // toast.
                try {
                    context.startActivity(httpsUrlIntent)
                } catch (ex: ActivityNotFoundException) {
                    showNoBrowserError(context)
                }
            }
        }
    }

    private fun showNoBrowserError(context: Context) {
        Toast.makeText(
            context,
            StringResourceIds.no_browser_error,
            Toast.LENGTH_LONG
        ).show()
    }
}
