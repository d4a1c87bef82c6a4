/*
 * Handles a tap on the admin link by logging it as a "support" link click and then opening the
 * fixed admin address through an ACTION_VIEW intent.
 */
package com.britebex.app.zenbelor.help

import android.content.Intent
import android.net.Uri
import android.view.View
import com.britebex.app.zenbelor.analytics.logging.AnalyticsLogger

internal class AdminLinkClickListener(private val activity: SupportActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        AnalyticsLogger.logLinkClick("support")

        val link = "https://admin.videoapp.example"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        activity.startActivity(intent)
    }
}
