/*
 * Handles a tap on the help link by logging the click together with the activity's
 * config.isEnabled flag, then opening one of two help articles through an ACTION_VIEW intent.
 */
package com.britebex.app.zenbelor.help

import android.content.Intent
import android.net.Uri
import android.view.View
import com.britebex.app.zenbelor.analytics.logging.AnalyticsLogger

internal class HelpLinkClickListener(private val activity: SupportActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        AnalyticsLogger.logHelpLinkClick(activity.config.isEnabled)

        // When isEnabled is true the first article opens, otherwise the second; the flag is read
        // afresh at each tap.
        val link = if (activity.config.isEnabled) {
            "https://help.videoapp.example/hc/en-us/articles/360045211273"
        } else {
            "https://help.videoapp.example/hc/en-us/articles/360044698194"
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        activity.startActivity(intent)
    }
}
