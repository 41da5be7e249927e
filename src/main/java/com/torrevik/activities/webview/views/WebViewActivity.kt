/*
 * Opens a web page inside the app under a toolbar title, with a progress bar while it loads.
 * createIntent packs the title, URL, page type and an origin tag into extras. onCreate reads the
 * title and URL back, enables JavaScript, and attaches a client that shows the bar when a page
 * starts and hides it on finish or error. On first creation it may also log a view event,
 * depending on the origin.
 */
package com.torrevik.activities.webview.views

import activitybase.BaseActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewBinding2Base as WebViewBinding
import com.torrevik.R

class WebViewActivity : BaseActivity() {
    companion object {
        /**
         * origin defaults to "Unknown", which matches no tracked case in onCreate; the extra keys
         * here must match the ones onCreate reads.
         */
        fun createIntent(context: Context, title: String, url: String,
                type: WebViewType, origin: String = "Unknown"
        ): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(
                    "com.torrevik.activities.webview.WebViewType",
                    type)
            intent.putExtra("com.torrevik.Title", title)
            intent.putExtra("com.torrevik.Url", url)
            intent.putExtra(
                    "com.torrevik.activities.webview.views.WebViewActivity.origin", origin
            )
            return intent
        }
    }

    private lateinit var binding: WebViewBinding

    /**
     * The client reads the binding field, not the local in onCreate, so that field must be
     * assigned before any callback runs; onCreate assigns it in the same pass.
     */
    private fun createWebViewClient(): WebViewClient {
        return object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                if (binding.progressBar.isShown) {
                    binding.progressBar.visibility = View.GONE
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?,
                    favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (!binding.progressBar.isShown) {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }

            override fun onReceivedError(view: WebView?,
                    request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Errors hide the bar as well as finishes do, so a failed load doesn't leave it
                // showing.
                if (binding.progressBar.isShown) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = intent.getStringExtra("com.torrevik.Title")
        val url = intent.getStringExtra("com.torrevik.Url")

        val binding = DataBindingUtil.setContentView<WebViewBinding>(this,
                R.layout.activity_web_view)
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = createWebViewClient()
        // A missing URL extra throws here, since the value is forced non-null.
        webView.loadUrl(url!!)
        setupToolbar(binding.toolbar.toolbar)
        this.binding = binding
        // setupToolbar has to run first so supportActionBar is non-null; the title itself may be
        // null if that extra was absent.
        supportActionBar!!.title = title

        // Track the opening only on first creation, not on recreation
        savedInstanceState ?: run {
            val origin = intent.getStringExtra(
                    "com.torrevik.activities.webview.views.WebViewActivity.origin")
            // Only the "tier0" origin logs an event; any other value, including the default, does
            // nothing.
            when (origin) {
                "tier0" -> tracking.logTierZeroTermsViewed()
            }
        }
    }

    enum class WebViewType {
        TERMS,
        CRITICAL_INFO,
    }
}
