/*
 * Handles a tap on the status link by logging it and then opening the fixed status address through
 * an ACTION_VIEW intent.
 */
package com.britebex.app.zenbelor.help

import android.content.Intent
import android.net.Uri
import android.view.View
import com.britebex.app.zenbelor.analytics.logging.AnalyticsLogger

internal class StatusLinkClickListener(private val activity: SupportActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        AnalyticsLogger.logStatusLinkClick()

        val link = "https://status.videoapp.example/"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        activity.startActivity(intent)
    }
}
