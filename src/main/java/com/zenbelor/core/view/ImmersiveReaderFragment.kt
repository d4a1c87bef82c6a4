/*
 * Hosts a WebView that loads a reader page with the title and body from the fragment arguments as
 * query parameters, and reacts to messages the page posts back. newInstance creates the fragment
 * so those arguments exist. onActivityCreated sets up the WebView and registers ReaderJsBridge
 * under the name AndroidListener before loading the page. The bridge hides the close button and
 * progress bar once the page is ready, shows the close button on error, and finishes the host
 * activity on a close message.
 */
package com.zenbelor.core.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.zenbelor.core.R

class ImmersiveReaderFragment : Fragment(R.layout.immersiveReaderFragment) {

    private val title: String? by lazy {
        arguments?.getString(ARGUMENT_TITLE)
    }

    private val body: String? by lazy {
        arguments?.getString(ARGUMENT_BODY)
    }

    /**
     * appendQueryParameter encodes each value, so arbitrary body text survives as a query
     * parameter.
     */
    private fun buildReaderUrl(title: String?, message: String?) =
        Uri.parse("https://site.example/immersiveReader")
            .buildUpon()
            .appendQueryParameter("title", title)
            .appendQueryParameter("text", message)
            .build().toString()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        WebView.setWebContentsDebuggingEnabled(true)
        view!!.findViewById<WebView>(R.id.webView).webViewClient = WebViewClient()

        view!!.findViewById<WebView>(R.id.webView).webChromeClient = WebChromeClient()

        // JavaScript must be enabled for the page to run and to reach the bridge registered below.
        view!!.findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        view!!.findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true

        view!!.findViewById<WebView>(R.id.webView).addJavascriptInterface(ReaderJsBridge(), "AndroidListener")

        view!!.findViewById<WebView>(R.id.webView).loadUrl(buildReaderUrl(title, body))

        view!!.findViewById<ImageButton>(R.id.closeButton).setOnClickListener { requireActivity().finish() }
    }

    /**
     * Reloads the page whenever the fragment stops, so the reader starts over when the user
     * returns.
     */
    override fun onStop() {
        super.onStop()
        view!!.findViewById<WebView>(R.id.webView).reload()
    }

    override fun onStart() {
        super.onStart()
    }

    inner class ReaderJsBridge {
		
		@JavascriptInterface
		fun postMessage(static: String?) {
			// JavascriptInterface methods run on a WebView background thread, so view changes are
			// posted to the UI thread; unknown messages are ignored.
			activity!!.runOnUiThread {
                when (static) {
                    "ImmersiveReader-ReadyForContent" -> {
                        view!!.findViewById<ImageButton>(R.id.closeButton).visibility = View.GONE
                        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    }
                    "ImmersiveReader-Error" -> {
                        view!!.findViewById<ImageButton>(R.id.closeButton).visibility = View.VISIBLE
                    }
                    "ImmersiveReader-CloseReader" -> {
                        requireActivity().finish()
                    }
                }
            }
		}
	}

    companion object Factory {
        private const val ARGUMENT_TITLE = "ARGUMENT_TITLE"
        private const val ARGUMENT_BODY = "ARGUMENT_BODY"

        fun newInstance(title: String?, body: String?): ImmersiveReaderFragment {
            val fragment = ImmersiveReaderFragment()
            val b = Bundle()

            b.putString(ARGUMENT_TITLE, title)
            b.putString(ARGUMENT_BODY, body)
            fragment.arguments = b

            return fragment
        }
    }
}
